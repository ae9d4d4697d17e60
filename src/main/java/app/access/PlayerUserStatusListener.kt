/*
 * Reacts to user status callbacks by updating the service's lastResult, the error reporter's
 * player id and the Netflix menus. On login it runs checkAccess in the service's coroutine scope
 * and only afterwards notifies the access change on the Main dispatcher. On logout it stores a
 * login-screen result carrying the logout reason and notifies on Main. Status updates only store
 * the state mapped from the user state, with no notification.
 */
package app.access

import reporting.ErrorReporterHolder
import reporting.ErrorReporterImpl
import status.StatusCodes
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import kotlinx.coroutines.Dispatchers
import com.netflix.mediaclient.ui.api.SdkUiApi
import kotlinx.coroutines.launch

class PlayerUserStatusListener(
    private val service: AccessServiceImpl
) : UserStatusListener {

    override fun onUserLoggedIn() {
        Log.log("nf_AccessServiceImpl", "onCurrentProfileReadiness")
        service.launch {
            service.checkAccess("onProfileReadyToUse")
            Log.d("nf_AccessServiceImpl", "sendSdkReady send onPlayerAccessChanged - reason=onProfileReadyToUse")
            // Launched inside the outer coroutine, so the notification is sent only after
            // checkAccess returns.
            service.launch(Dispatchers.Main) {
                NotifyAccessChangedLambda(service).invoke()
            }
        }
    }

    override fun onStatusUpdated() {
        (ErrorReporterHolder.getInstance() as ErrorReporterImpl).setPlayerId(
            service.userAgent.currentProfile?.ucid
        )
        val userAgent = service.userAgent
        // AUTHORIZED maps to access OK and UNAUTHORIZED to the profile gate; every other state
        // falls through to the login screen.
        val accessState = when (userAgent.userState) {
            UserAgent.UserState.AUTHORIZED -> AccessState.PLAYER_ACCESS_OK
            UserAgent.UserState.UNAUTHORIZED -> AccessState.SHOW_PROFILE_GATE
            else -> AccessState.SHOW_LOGIN_SCREEN
        }
        service.lastResult = (
            CheckAccessResult(
                state = accessState,
                status = StatusCodes.OK,
                null,
                null
            )
        )
    }

    override fun onUserLogout(logoutReason: UserAgent.LogoutReason) {
        (ErrorReporterHolder.getInstance() as ErrorReporterImpl).setPlayerId(
            service.userAgent.currentProfile?.ucid
        )
        // Menu reset failures are caught and logged, so the logout still updates lastResult and
        // sends the notification.
        try {
            service.netflixPlatform.serviceLocator.get(SdkUiApi::class.java)?.clearAndResetAllNetflixMenus()
        } catch (t: Throwable) {
            Log.log("nf_AccessServiceImpl", t, "Failed hideNetflixMenu!")
        }
        // The logout reason's name is kept in the result for later readers of lastResult.
        service.lastResult = (
            CheckAccessResult(
                state = AccessState.SHOW_LOGIN_SCREEN,
                status = StatusCodes.OK,
                logoutReason.name,
                null
            )
        )
        val reason = "OnLogout $logoutReason"
        Log.d("nf_AccessServiceImpl", "sendSdkReady send onPlayerAccessChanged - reason=$reason")
        service.launch(Dispatchers.Main) { NotifyAccessChangedLambda(service).invoke() }
    }

    override fun onProfileSwitched(success: Boolean) {
        // The player id is refreshed only after a successful switch.
        if (success) {
            (ErrorReporterHolder.getInstance() as ErrorReporterImpl).setPlayerId(
                service.userAgent.currentProfile?.ucid
            )
        }
    }

    override fun onAccountActivated(success: Boolean) {
        // Menus are reset only after successful activation; any exception is logged, not rethrown.
        if (success) {
            try {
                service.netflixPlatform.serviceLocator.get(SdkUiApi::class.java)?.clearAndResetAllNetflixMenus()
            } catch (ex: Throwable) {
                Log.log("nf_AccessServiceImpl", ex, "Failed resetAllNetflixMenus!")
            }
        }
    }
}
