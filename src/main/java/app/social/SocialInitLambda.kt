package app.social

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import kotlinx.coroutines.CoroutineScope

/** Social start for an active profile: the stored friends refreshed, invites and suggestions synced. */
class SocialInitLambda(private val outer: SocialUiAgentImpl) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = outer.runSetupSequence()
}

/** Logs the profile's stored social players at start. */
class UserAgentSetupLambda(private val outer: SocialUiAgentImpl, private val userAgent: UserAgent) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = outer.socialDatabaseEventsApi.logEntries(userAgent.currentProfileGuid, "onInit")
}

/** A new or switched profile starts the social agent again for it (with the flag it was started with). */
class SocialStatusListener(private val outer: SocialUiAgentImpl) : UserStatusListener {
    override fun onStatusUpdated() {}

    override fun onAccountActivated(success: Boolean) {}

    override fun onUserLogout(logoutReason: UserAgent.LogoutReason) {}

    override fun onUserLoggedIn() {}

    override fun onProfileSwitched(success: Boolean) {
        val userAgent = outer.userAgent ?: return
        if (success) outer.initialize(userAgent, outer.isInitialized)
    }
}
