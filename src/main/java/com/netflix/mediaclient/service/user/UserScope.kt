package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Scaffolding for common user operations.
 */
internal abstract class UserScope(
    val userAgent: UserAgentImpl2,
    override val coroutineContext: CoroutineContext
) : CoroutineScope {
    constructor(userAgent: UserAgentImpl2) : this(userAgent, Dispatchers.IO)

    val userState = userAgent.session

    /**
     * Tells the user agent's listeners about [status] and returns it together with the
     * current profile and [message].
     */
    suspend fun notifyStatus(
        status: Status,
        message: String?
    ): UserAgent.ProfileSwitchResult = withContext(Dispatchers.IO) {
        val guid = userState.currentProfile?.profileGuid
        val name = userState.currentProfile?.profileName
        Log.debug(notifyLogTag, "$notifyLogPrefix$status$gamerSeparator$name")
        for (it in userAgent.listeners) {
            it.onAccountActivated(!status.isError())
        }
        for (it in userAgent.listeners) {
            it.onProfileSwitched(!status.isError())
            if (status.isSucceeded() && userAgent.isProfileReadyToUse())
                it.onStatusUpdated()
        }
        UserAgent.ProfileSwitchResult(status, userState.currentProfile, message)
    }

    /**
     * Switches to the profile with the GUID given by [profileGuid], sending [secondaryId]
     * along with the request.
     */
    abstract suspend fun switchProfile(
        profileGuid: String?,
        secondaryId: String
    ): UserAgent.ProfileSwitchResult

    companion object {
        private val gamerSeparator = StringDecoder.decode("")
        private val notifyLogPrefix = StringDecoder.decode("")
        private val notifyLogTag = StringDecoder.decode("")
    }
}
