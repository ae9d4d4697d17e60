package app.access

import app.errors.ErrorReporterHolder
import app.errors.ErrorReporterImpl
import app.status.StatusCodes
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import kotlinx.coroutines.j1_2
import kotlinx.coroutines.launch

class PlayerUserStatusListener(
    private val service: AccessServiceImpl
) : UserStatusListener {

    override fun onCurrentProfileReadiness() {
        Log.log("nf_AccessServiceImpl", "onCurrentProfileReadiness")
        service.launch {
            service.checkAccess("onProfileReadyToUse")
            Log.d("nf_AccessServiceImpl", "sendSdkReady send onPlayerAccessChanged - reason=onProfileReadyToUse")
            // The access-changed notification is launched only after checkAccess has returned, as
            // a separate coroutine.
            service.launch(j1_2.e()) {
                NotifyAccessChangedLambda(service).invoke()
            }
        }
    }

    /**
     * Unlike onLogout, this only stores the new result and sends no access-changed notification.
     */
    override fun onUserStateChanged() {
        (ErrorReporterHolder.get() as ErrorReporterImpl).setPlayerId(
            service.getUserAgent().currentPlayerId
        )
        val userAgent = service.getUserAgent()
        // Any state other than PROFILE_SELECTED or NO_PROFILE_SELECTED falls back to the login
        // screen.
        val accessState = when (userAgent.userState) {
            UserAgent.UserState.PROFILE_SELECTED -> AccessState.PLAYER_ACCESS_OK
            UserAgent.UserState.NO_PROFILE_SELECTED -> AccessState.SHOW_PROFILE_GATE
            else -> AccessState.SHOW_LOGIN_SCREEN
        }
        service.setLastResult(
            CheckAccessResult(
                state = accessState,
                statusCode = StatusCodes.OK,
                null,
                null
            )
        )
    }

    override fun onLogout(logoutReason: UserAgent.LogoutReason) {
        (ErrorReporterHolder.get() as ErrorReporterImpl).setPlayerId(
            service.getUserAgent().currentPlayerId
        )
        // A menu reset failure is only logged, so the logout result is still stored and listeners
        // are still notified.
        try {
            service.getGameAppContext().menuManager.clearAndResetAllNetflixMenus()
        } catch (t: Throwable) {
            Log.log("nf_AccessServiceImpl", t, "Failed hideNetflixMenu!")
        }
        service.setLastResult(
            CheckAccessResult(
                state = AccessState.SHOW_LOGIN_SCREEN,
                statusCode = StatusCodes.OK,
                logoutReason.reasonString(),
                null
            )
        )
        val reason = "OnLogout $logoutReason"
        Log.d("nf_AccessServiceImpl", "sendSdkReady send onPlayerAccessChanged - reason=$reason")
        service.launch(j1_2.e()) { NotifyAccessChangedLambda(service).invoke() }
    }

    override fun onPlayerIdRefreshed(success: Boolean) {
        // The player id is passed to the error reporter only after a successful refresh.
        if (success) {
            (ErrorReporterHolder.get() as ErrorReporterImpl).setPlayerId(
                service.getUserAgent().currentPlayerId
            )
        }
    }

    override fun onNetflixMenusReset(success: Boolean) {
        // Menus are cleared only on success; any failure is logged and swallowed.
        if (success) {
            try {
                service.getGameAppContext().menuManager.clearAndResetAllNetflixMenus()
            } catch (ex: Throwable) {
                Log.log("nf_AccessServiceImpl", ex, "Failed resetAllNetflixMenus!")
            }
        }
    }
}
