package user.profile.sync

import app.account.AccountFetch
import app.credential.KeyedUserCredential
import app.drm.cipher.ClientConfig
import app.drm.cipher.MslLicenseAgent
import app.userinit.AgentBase
import app.userinit.ServiceLocator
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.user.ProfileConstants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A class responsible for synchronizing a specific named user profile.
 * When the pending credentials of the MSL client belong to the profile, the account is
 * fetched; on success the profile is selected and the profiles are refreshed, otherwise
 * the persisted state of the user agent is cleared.
 *
 * This class extends [ProfileSyncTask] allowing specific profile synchronization logic.
 *
 * @property serviceContext The service locator providing access to required services.
 * @property profileName The name of the profile to be synchronized.
 *
 */
class NamedProfileSync(
    serviceContext: ServiceLocator,
    val profileName: String,
) :
    ProfileSyncTask(serviceContext) {
    override fun performSync() {
        Log.debug(
            ProfileFetchStep.decryptString(""),
            ProfileFetchStep.decryptString(""),
        )

        val mslClient =
            ((serviceContext as ServiceLocator).getService(ClientConfig::class.java) as MslLicenseAgent)
                .session

        // Take the pending credentials and clear them in the store
        val userCredentials = synchronized(mslClient) {
            val credentials = mslClient.credentialStore.current()
            mslClient.credentialStore.clear()
            credentials
        }

        // Continue only when the credentials belong to this profile
        if (userCredentials != null && profileName == userCredentials.label) {
            Log.debug(
                ProfileFetchStep.decryptString(""),
                ProfileFetchStep.decryptString(""),
            )

            launch {
                val keyedUserCredential = KeyedUserCredential(
                    userCredentials.key, userCredentials.secret,
                )
                val graphQLRepository =
                    ((serviceContext as ServiceLocator).getService(ClientConfig::class.java) as AgentBase)
                        .graphQLRepository
                val result =
                    AccountFetch(graphQLRepository).fetch()
                withContext(Dispatchers.Main) {
                    val session = userAgent.session
                    when (result.status.statusCode) {
                        StatusCode.OK -> {
                            Log.debug(
                                ProfileFetchStep.ProfileUpdateStep.logTag,
                                ProfileFetchStep.ProfileUpdateStep.successLogPrefix + keyedUserCredential.javaClass.simpleName,
                            )

                            session.profileStorage.setHandle(userCredentials.label)
                            if (session.profiles != null) {
                                session.selectProfile(
                                    profileName,
                                    ProfileConstants.SYNC,
                                )
                            }

                            userAgent.mslHelper.refresh()
                            refreshProfiles()
                        }

                        else -> {
                            Log.warn(
                                ProfileFetchStep.ProfileUpdateStep.logTag,
                                ProfileFetchStep.ProfileUpdateStep.failureLogPrefix + keyedUserCredential.javaClass.simpleName,
                            )

                            userAgent.clearPersistedState()
                            profileCallback.refreshProfileState()
                        }
                    }
                }
            }
        } else {
            Log.error(
                ProfileFetchStep.decryptString(""),
                ProfileFetchStep.decryptString(""),
                profileName,
            )

            userAgent.clearPersistedState()
            profileCallback.refreshProfileState()
        }
    }
}
