package user.profile.sync

import agent.state.Agent2
import agent.state.NfgAgent
import app.userinit.ServiceLocator
import com.netflix.mediaclient.Log
import kotlinx.coroutines.launch

/**
 * A class responsible for synchronizing user profiles based on a settings flag.
 * Unless the flag is set, the MSL helper is refreshed before the profiles are refreshed.
 *
 * @param serviceContext The service locator used to access relevant services.
 */
class FlagProfileSync(serviceContext: ServiceLocator) : ProfileSyncTask(serviceContext) {
    init {
        Log.debug(
            ProfileFetchStep.decryptString(""),
            ProfileFetchStep.decryptString(""),
        )
    }
    override fun performSync() {
        Log.debug(
            ProfileFetchStep.decryptString(""),
            ProfileFetchStep.decryptString(""),
        )
        val agent = (serviceContext as ServiceLocator).getService(Agent2::class.java) as NfgAgent
        val shouldReset =
            agent.settingsLazy.value.settings.isSynced == true
        Log.debug(
            ProfileFetchStep.decryptString(""),
            ProfileFetchStep.decryptString(""),
            shouldReset,
        )
        launch {
            if (!shouldReset) {
                userAgent.mslHelper.refresh()
            }
            refreshProfiles()
        }
    }
}
