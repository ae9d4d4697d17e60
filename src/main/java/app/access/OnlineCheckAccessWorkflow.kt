/*
 * Decides whether the player may keep playing and reports how that decision went.
 * checkPlayerAccess picks the connected or the offline path from the network state, then logs an
 * end event, preceded by an error event for error statuses. The connected path branches on the
 * user state into the login flow, a suggested logout, a shared logout or the server check in
 * checkNgpAccess. A network error from the login flow is rerouted to checkOfflineAccess, which
 * compares the stored expiry, in epoch seconds, with the clock. Every path returns an
 * AccessCheckResult whose state the caller acts on.
 */
package app.access

import android.os.SystemClock
import app.auth.login.ServiceHolder
import app.auth.login.PreferenceStorageImpl
import app.auth.login.ServiceSource
import app.auth.login.ServiceSourceImpl
import app.auth.login.offlinePermissionProvider
import app.graphql.types.PostLoginNavigation
import agent.state.NfgAgent
import agent.state.PostLoginDestination
import auth.token.StatusError
import auth.token.TokenResponse
import app.cl.ClEventLogger
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.PlayerAccessCheckEnd
import com.netflix.cl.model.event.discrete.game.mobile.PlayerAccessCheckError
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.SessionStore as GateStateHolder
import com.netflix.mediaclient.service.user.UserSessionStore as GateStateHolderImpl
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.*
import com.netflix.mediaclient.service.user.UserProfileStorage
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.util.ConnectivityUtils
import com.netflix.mediaclient.util.NetworkErrors
import com.netflix.mediaclient.util.PreferenceStore
import com.netflix.nfgsdk.internal.GameAppContext
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import app.account.ErrorStatusMapper
import status.ErrorInfo
import status.StatusCodes
import workflow.AccessCoordinator

/**
 * Player access workflow:
 * - without connectivity, access is checked offline from the stored offline token expiry date
 * - when connected, access is resolved from the user state: login flow, forced or shared logout, or the NGP access check
 * - a network error after the login flow falls back to the offline check
 * - every check is reported as a player access check event
 */
internal class OnlineCheckAccessWorkflow(
    gameAppContext: GameAppContext,
    netflixPlatform: NetflixPlatform,
    userAgent: UserAgent,
    clLogger: ClEventLogger,
    postLoginNavigationManager: GateStateHolder,
    gameSession: ServiceSource,
    requestId: String
): AccessCoordinator(gameAppContext, netflixPlatform, userAgent, clLogger, postLoginNavigationManager, gameSession, requestId) {

    /**
     * Connectivity is sampled once at the start. The chosen path's result is returned unchanged
     * after logging, so the events never alter the decision.
     */
    override suspend fun checkPlayerAccess(): AccessCheckResult {
        val result = if (ConnectivityUtils.isNetworkConnected(gameAppContext.context)) {
            checkAccessWhenConnected()
        } else {
            checkOfflineAccess()
        }

        if (result.status.isError) {
            // The error event is sent before the end event. Both events cast gameSession to
            // ServiceHolder, and any other ServiceSource makes that cast throw. The error details
            // carry the status code's name and its numeric value as text.
            val errorEvent = PlayerAccessCheckError(
                1L,
                SystemClock.elapsedRealtime() - startTime,
                requestId,
                ErrorType.auth,
                ErrorDetails(
                    result.status.statusCode.name,
                    result.status.statusCode.value.toString(),
                    false,
                    null,
                    null
                ),
                (gameSession as ServiceHolder).sessionId
            )
            Logger.INSTANCE.logEvent(errorEvent)
        }
        // Elapsed time is measured after the error event, so the end event's duration includes
        // that logging; startTime comes from the base class.
        val elapsed = SystemClock.elapsedRealtime() - startTime
        // The first argument marks access as granted only for PLAYER_ACCESS_OK. A profile gate or
        // discovery state is reported as not granted even when the status is OK.
        val event = PlayerAccessCheckEnd(
            result.state == AccessState.PLAYER_ACCESS_OK,
            result.traceId,
            result.isCached,
            1L,
            result.status.statusCode.value.toString(),
            result.status.statusCode.name,
            elapsed,
            requestId,
            (gameSession as ServiceHolder).sessionId)
        Logger.INSTANCE.logEvent(event)

        return result
    }


    /**
     * Works without the server. Only AUTHORIZED and UNAUTHORIZED users may continue, and only
     * while the stored offline expiry lies in the future. Every result from here is marked cached.
     */
    fun checkOfflineAccess(): AccessCheckResult {
        val userAgentImpl = userAgent
        Log.d("nf_${TAG}", "checkPlayerAccess offline ${userAgentImpl.userState}")
        // Any other user state, such as NO_PROFILE, cannot be judged offline and falls through to
        // the NO_NETWORK error at the end.
        if (userAgentImpl.userState == UserAgent.UserState.AUTHORIZED || userAgentImpl.userState == UserAgent.UserState.UNAUTHORIZED) {
            val offlinePermissionProvider = gameSession.offlinePermissionProvider
            if (offlinePermissionProvider != null) {
                // The expiry is read through the context of the provider's storage, which must be
                // a PreferenceStorageImpl for the cast to hold; -1 marks a missing value.
                val expiryDate = PreferenceStore.getLong(
                    (offlinePermissionProvider.store.preferenceStorage as PreferenceStorageImpl).context,
                    "pref_ngp_offline_gameplay_expiry_date_seconds",
                    -1L
                )
                if (expiryDate == -1L) {
                    Log.d("GameOfflinePermissionProviderImpl", "No expiry date found for offline token. Can't continue offline.")
                } else {
                    // Milliseconds are truncated to whole seconds to match the stored unit, so
                    // 1000500 ms gives 1000 s.
                    val currentTime = System.currentTimeMillis().toDuration(DurationUnit.MILLISECONDS).inWholeSeconds
                    // The comparison is strict: with an expiry of 1000 and a current time of 1000
                    // the window is already over, and the code reaches the ACCESS_DENIED result.
                    val canContinueOffline = currentTime < expiryDate
                    Log.d(
                        "GameOfflinePermissionProviderImpl",
                        "Current time: $currentTime, expiry date: $expiryDate. Can continue offline: $canContinueOffline"
                    )
                    if (canContinueOffline) {
                        Log.i("nf_${TAG}", "checkPlayerAccess offline. OfflineAlreadyLoggedIn.")
                        // A logged-in user is still sent to the profile gate rather than straight
                        // into play. The reason is a PIN-locked current profile first, then a
                        // profile missing its handle, else unknown.
                        return if (userAgentImpl.isUserLoggedIn) {
                            val currentProfile = userAgentImpl.currentProfile
                            AccessCheckResult(
                                state = AccessState.SHOW_PROFILE_GATE,
                                status = StatusCodes.OK,
                                profileGateReason = if (currentProfile != null && currentProfile.isProfilePinLocked) {
                                    ProfileGateReason.checkAccessProfileReselectionRequired
                                } else if (UserProfileStorage.isHandleMissing(currentProfile)) {
                                    ProfileGateReason.currentProfileIncomplete
                                } else {
                                    ProfileGateReason.unknown
                                },
                                isCached = true
                            )
                        } else {
                            AccessCheckResult(AccessState.PLAYER_ACCESS_OK, status = StatusCodes.OK, logReason = "OfflineAlreadyLoggedIn", isCached = true)
                        }
                    }
                }
            }

            // Reached when there is no offline provider, no stored expiry, or an expiry that has
            // passed.
            return AccessCheckResult(
                state = AccessState.SHOW_ERROR,
                status = ErrorInfo(StatusCode.ACCESS_DENIED), // NGP_OFFLINE_TOKEN_EXPIRED is not among the build's status codes
                logReason = null,
                isCached = true
            )
        }
        Log.w("nf_${TAG}", "checkPlayerAccess offline. SdkInitFailed.")
        return AccessCheckResult(state = AccessState.SHOW_ERROR, status = StatusCodes.NO_NETWORK, isCached = true)
    }

    /**
     * Decides access online from the user state. Only the NO_PROFILE branch falls through to the
     * network-error check at the end. The AUTHORIZED and UNAUTHORIZED branches return directly, so
     * their results, including TRY_OFFLINE_ON_NETWORK_ERROR from checkNgpAccess, reach
     * checkPlayerAccess as they are.
     */
    suspend fun checkAccessWhenConnected(): AccessCheckResult {
        Log.i("nf_${TAG}", "checkPlayerAccess connected ${userAgent.userState}")
        val result = when (userAgent.userState) {
            UserAgent.UserState.NO_PROFILE -> {
                Log.i("nf_${TAG}", "checkPlayerAccess NotSignedIn. Start login flow...")
                // The login flow's result is what the offline fallback below inspects.
                userAgent.startSsoFlow()
            }
            UserAgent.UserState.AUTHORIZED -> {
                val offlinePermissionProvider = gameSession.offlinePermissionProvider
                if (offlinePermissionProvider != null) {
                    val store = offlinePermissionProvider.store
                    // The flag is reset in memory and in preferences before the store is cleared
                    // and the logout is requested. This way a later check does not find the
                    // suggestion again. The UNAUTHORIZED branch repeats the same sequence.
                    if (store.logoutSuggested) {
                        store.logoutSuggested = false
                        PreferenceStore.putBoolean(store.context, "pref_ngp_logout_suggested", false)
                        store.clear()
                        Log.i("nf_${TAG}", "force logout performed on SignedIn")
                        return requestNgpLogout()
                    }
                }
                Log.i("nf_${TAG}", "checkPlayerAccess SignedIn")
                return checkNgpAccess("onlineSignedIn")
            }

            UserAgent.UserState.UNAUTHORIZED -> {
                // Signed in without a usable profile: log out if a shared logout is pending, otherwise show the profile gate.
                val offlinePermissionProvider = gameSession.offlinePermissionProvider
                if (offlinePermissionProvider != null) {
                    val store = offlinePermissionProvider.store
                    if (store.logoutSuggested) {
                        store.logoutSuggested = false
                        PreferenceStore.putBoolean(store.context, "pref_ngp_logout_suggested", false)
                        store.clear()
                        Log.i("nf_${TAG}", "force logout performed on SignedInForceSelectProfile")
                        return requestNgpLogout()
                    }
                }
                // With no suggested logout pending, the shared logout check chooses between
                // logging out and the profile gate.
                return checkSharedLogoutNoProfile()
            }
        }

        // Only TRY_OFFLINE_ON_NETWORK_ERROR is rerouted. The offline result then replaces the
        // online one entirely, including its status and traceId.
        return if (result.state == AccessState.TRY_OFFLINE_ON_NETWORK_ERROR) {
            Log.i("nf_${TAG}", "CheckAccess network error, try check access offline")
            checkOfflineAccess()
        } else {
            result
        }
    }

    /**
     * A pending shared logout takes precedence and ends access without calling checkAuth.
     * Otherwise checkAuth returns either a TokenResponse, which is mapped to a state, or a
     * StatusError, which becomes an error or an offline retry.
     */
    suspend fun checkNgpAccess(logReason: String): AccessCheckResult {
        Log.e("nf_${TAG}", "checkSharedLogoutAndNgpAccess $logReason")

        if (userAgent.performSharedLogoutCheck()) {
            // The logout result is only logged; the returned state is PLAYER_ACCESS_LOST whatever
            // that result holds.
            val result = userAgent.requestSharedLogout()
            Log.i("nf_${TAG}", "Shared logout result $result")
            return AccessCheckResult(
                state = AccessState.PLAYER_ACCESS_LOST,
                status = StatusCodes.OK,
                logReason = "Forced logout"
            )
        }

        return when (val result = ServiceSourceImpl.checkAuth(requestId)) {
            is TokenResponse -> {
                // A missing status code counts as UNKNOWN, which maps to SHOW_ERROR. A denied
                // error overrides it, and a limit error overrides both, so when both are present
                // the limit reason decides.
                var status = result.status.statusCode ?: StatusCode.UNKNOWN
                result.deniedError?.let {
                    status =
                        ErrorStatusMapper.mapErrorCode(it.action, it.localizedMessage)
                            .statusCode
                }
                result.limitError?.let {
                    status =
                        ErrorStatusMapper.mapFailureReason(it.reason, it.localizedMessage)
                            .statusCode
                }

                // For example, a denied error mapped to INVALID_PROFILE yields SHOW_PROFILE_GATE,
                // while AUTH_FAILED or ACCOUNT_PROBLEM end access. Any code other than these four
                // shows an error.
                var nextState = when (status) {
                    StatusCode.OK -> AccessState.PLAYER_ACCESS_OK
                    StatusCode.INVALID_PROFILE -> AccessState.SHOW_PROFILE_GATE
                    StatusCode.AUTH_FAILED, StatusCode.ACCOUNT_PROBLEM -> AccessState.PLAYER_ACCESS_LOST
                    else -> AccessState.SHOW_ERROR
                }

                val userAgentImpl = userAgent
                // An OK status stays PLAYER_ACCESS_OK only when no user is logged in and no
                // discovery destination applies.
                if (nextState == AccessState.PLAYER_ACCESS_OK && userAgentImpl.isUserLoggedIn) {
                    // logged-in session: show the profile gate
                    nextState = AccessState.SHOW_PROFILE_GATE
                } else if (nextState == AccessState.PLAYER_ACCESS_OK) {
                    // the post-login navigation config may route to the discovery screens
                    val navigationManager = postLoginNavigationManager as GateStateHolderImpl
                    // The configured destination is consulted only while the navigation manager
                    // reports not enabled. For the casts to hold, postLoginNavigationManager must
                    // be a GateStateHolderImpl and its cache an NfgAgent.
                    if (!navigationManager.enabled) {
                        val destination = when ((navigationManager.cache as NfgAgent).settingsLazy.value.settings.postLoginNavigation) {
                            PostLoginNavigation.PROFILE_GATE -> PostLoginDestination.PROFILE_GATE
                            PostLoginNavigation.HOME -> PostLoginDestination.HOME
                            else -> PostLoginDestination.DEFAULT
                        }
                        // DEFAULT, which comes from any other configured value, keeps
                        // PLAYER_ACCESS_OK.
                        when (destination) {
                            PostLoginDestination.HOME -> nextState = AccessState.SHOW_DISCOVERY_HOME
                            PostLoginDestination.PROFILE_GATE -> nextState = AccessState.SHOW_DISCOVERY_PROFILE_GATE
                            else -> { }
                        }
                    }
                }

                // The profile gate reason is computed for every state, not only SHOW_PROFILE_GATE,
                // with the same precedence as the offline path. isCached is not passed here.
                AccessCheckResult(
                    nextState,
                    ErrorInfo(status),
                    logReason,
                    if (userAgentImpl.currentProfile?.isProfilePinLocked == true) {
                        ProfileGateReason.checkAccessProfileReselectionRequired
                    } else if (UserProfileStorage.isHandleMissing(userAgentImpl.currentProfile)) {
                        ProfileGateReason.currentProfileIncomplete
                    } else {
                        ProfileGateReason.unknown
                    },
                    traceId = result.traceId
                ).also {
                    Log.i("nf_${TAG}", "checkNgpAccess: $it")
                }
            }
            is StatusError -> {
                // Only codes that NetworkErrors classifies as network errors request the offline
                // retry. The status from checkAuth is passed through unchanged.
                @Suppress("IfThenToElvis")
                val nextState = if (NetworkErrors.isNetworkError(result.status.statusCode)) AccessState.TRY_OFFLINE_ON_NETWORK_ERROR else AccessState.SHOW_ERROR
                Log.i("nf_${TAG}", "checkNgpAccess: onGameCheckAccessError ${result.status.statusCode} nextState: $nextState")
                AccessCheckResult(
                    state = nextState,
                    status = result.status,
                    logReason = logReason,
                    traceId = result.traceId
                )
            }
        }
    }

    /**
     * Used for an UNAUTHORIZED user. When no shared logout is due, the profile gate opens with
     * currentProfileIncomplete as the reason; otherwise the logout is requested and access is
     * lost.
     */
    suspend fun checkSharedLogoutNoProfile(): AccessCheckResult {
        val shouldLogout = userAgent.performSharedLogoutCheck()
        Log.d("nf_${TAG}", "checkSharedLogoutNoProfile shouldLogout=$shouldLogout")
        if (!shouldLogout) {
            Log.d("nf_${TAG}", "checkPlayerAccess SignedInForceSelectProfile, start profile gate")

            return AccessCheckResult(
                state = AccessState.SHOW_PROFILE_GATE,
                status = StatusCodes.OK,
                profileGateReason = ProfileGateReason.currentProfileIncomplete
            )
        }

        // As in checkNgpAccess, the logout result is only logged and does not change the outcome.
        val result = userAgent.requestSharedLogout()
        Log.i("nf_${TAG}", "Shared logout result $result")

        return AccessCheckResult(
            state = AccessState.PLAYER_ACCESS_LOST,
            status = StatusCodes.OK,
            logReason = "Shared logout"
        )
    }

    /**
     * Runs after a suggested logout has been consumed. It asks the user agent to log out with the
     * NGP_ACCESS reason and reports lost access with an OK status whatever the logout returns.
     */
    suspend fun requestNgpLogout(): AccessCheckResult {
        val result = userAgent.requestNgpAccessLogout(UserAgent.LogoutReason.NGP_ACCESS)
        Log.i("nf_${TAG}", "Shared logout result $result")
        return AccessCheckResult(
            state = AccessState.PLAYER_ACCESS_LOST,
            status = StatusCodes.OK,
            logReason = "Logout suggested"
        )
    }

    /**
     * TAG, prefixed with nf_, names most log lines in this class; the expiry messages in the
     * offline check use their own tag.
     */
    companion object {
        private const val TAG = "OnlineCheckAccessWorkflow"
    }

}
