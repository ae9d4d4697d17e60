/*
 * Checks whether the signed-in gamer is still authorized by renewing its token on the server, then
 * records the outcome and starts any follow-up handling. A call first rejects users who are not
 * authorized, then sends the stored token and the profile's access token to TokenRenewRequest. On
 * a TokenResponse it saves the returned token and expiry, passes the renewed access token to the
 * agent, and picks one of three paths: limit error, denied error or success. All dependencies are
 * reached through core, which also serves as the coroutine scope for recovery blocks. Those blocks
 * are launched without being awaited, so they run after checkGamerAuth has returned.
 */
package app.auth.login

import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.AuthCheckFailed
import com.netflix.cl.model.event.discrete.game.AuthCheckSucceeded
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.requestNgpAccessLogout
import com.netflix.mediaclient.util.PreferenceStore
import com.netflix.nfgsdk.internal.PlatformClientContext
import kotlinx.coroutines.launch
import status.StatusCodes as PlatformStatus
import app.account.ErrorStatusMapper
import s3.TokenRenewRequest
import auth.token.AuthResult
import auth.token.StatusError
import auth.token.TokenResponse

internal class GamerAuthChecker(
    context: PlatformClientContext,
    agent: UserAgent,
    syncResponse: SyncResponse,
    appConfigStore: AppConfigStore,
    errorConfigStore: ErrorConfigStore
) {
    /**
     * Holds every constructor dependency; the checks below read them only through this object and
     * use it as the scope for launched recovery blocks.
     */
    val core = AuthComponents(
        platformClientContext = context,
        agent = agent,
        syncResponse = syncResponse,
        appConfigStore = appConfigStore,
        errorConfigStore = errorConfigStore
    )

    /**
     * Returns NOT_LOGGED_IN without any network call for users who are not authorized; otherwise
     * returns the renew result unchanged, after its side effects have run.
     */
    suspend fun checkGamerAuth(deviceId: String): AuthResult {
        Log.d(ServiceHolder.decode(""), ServiceHolder.decode(""))
        if (core.agent.userState != UserAgent.UserState.AUTHORIZED) {
            Log.d(ServiceHolder.decode(""), ServiceHolder.decode(""))
            return StatusError(PlatformStatus.NOT_LOGGED_IN)
        }
        // Null when there is no current profile, and it is passed to the request as is.
        val oauthToken = core.agent.currentProfile?.gamerAccessToken
        val ngpToken = PreferenceStore.getString((core.errorConfigStore as ErrorConfigStore).context, ServiceHolder.decode(""), "")
        // This is the only server call; its result decides every branch below.
        val tokenResult = TokenRenewRequest(core.agent, deviceId, ngpToken, oauthToken).execute()
        Log.d(ServiceHolder.decode(""), ServiceHolder.decode("") + tokenResult)
        val authResult = tokenResult
        when (authResult) {
            is TokenResponse -> {
                Log.d(ServiceHolder.decode(""), ServiceHolder.decode("") + authResult)
                // Overwrites the token read earlier, so the next check sends the newest token.
                PreferenceStore.putString((core.errorConfigStore as ErrorConfigStore).context, ServiceHolder.decode(""), authResult.ngpToken)
                val ngpTokenExpiryTimestamp = authResult.ngpTokenExpiryEpochSeconds
                // When the response has no expiry, the expiry stored earlier is kept.
                if (ngpTokenExpiryTimestamp != null) {
                    PreferenceStore.putLong((core.appConfigStore as AppConfigStore).context, ServiceHolder.decode(""), ngpTokenExpiryTimestamp.toLong())
                }
                core.agent.onGamerAccessTokenRenewed(authResult.renewedAccessToken)
                val diagnosticInfo = authResult.limitError
                val blockInfo = authResult.deniedError
                // The limit error takes precedence: if both errors are present, the denied error
                // is never handled.
                if (diagnosticInfo != null) {
                    val details = ErrorStatusMapper.mapFailureReason(diagnosticInfo.reason, diagnosticInfo.localizedMessage)
                    val indicator = core.syncResponse.sessionIndicator()
                    Logger.logEvent(AuthCheckFailed(indicator))
                    Logger.logEvent(ErrorOccurred(null, ErrorType.identity, ErrorDetails(details.message, details.statusCode.toString(), true, null, null), indicator))
                    val recoveryBlock = AccessTokenRecoveryBlock(core, details, null)
                    // Fire-and-forget: a failure inside the block does not reach the caller.
                    core.launch { recoveryBlock() }
                } else if (blockInfo != null) {
                    val statusCode = ErrorStatusMapper.mapErrorCode(blockInfo.action, blockInfo.localizedMessage)
                    val indicator = core.syncResponse.sessionIndicator()
                    Logger.logEvent(AuthCheckFailed(indicator))
                    val sessionIndicator = core.syncResponse.sessionIndicator()
                    val errorDetails = ErrorDetails(statusCode.message, statusCode.statusCode.toString(), true, null, null)
                    Logger.logEvent(AuthCheckFailed(sessionIndicator))
                    Logger.logEvent(ErrorOccurred(null, ErrorType.identity, errorDetails, sessionIndicator))

                    // Invalid and revoked tokens both log the user out with GAMER_AUTH_FAILED; a
                    // required update shows app info; network, server and timeout errors go to the
                    // retry block; any other code goes to the unknown-error block.
                    when (statusCode.statusCode) {
                        StatusCode.NGP_TOKEN_INVALID -> core.agent.requestNgpAccessLogout(UserAgent.LogoutReason.GAMER_AUTH_FAILED)
                        StatusCode.NGP_TOKEN_REVOKED -> core.agent.requestNgpAccessLogout(UserAgent.LogoutReason.GAMER_AUTH_FAILED)
                        StatusCode.APP_UPDATE_REQUIRED -> {
                            val appInfoBlock = AppInfoAdapter(core, null)
                            core.launch { appInfoBlock() }
                        }
                        StatusCode.NETWORK_ERROR, StatusCode.SERVER_ERROR, StatusCode.TIMEOUT -> {
                            val retryBlock = AuthErrorRetryBlock(core, statusCode, null)
                            core.launch { retryBlock() }
                        }
                        else -> {
                            val unknownErrorBlock = AuthUnknownErrorBlock(core, statusCode, null)
                            core.launch { unknownErrorBlock() }
                        }
                    }
                } else {
                    // Success is logged only when the response carries neither error.
                    val indicator = core.syncResponse.sessionIndicator()
                    Logger.logEvent(AuthCheckSucceeded(indicator))
                }
            }
            is StatusError -> {
                // A failed request is only logged here; the caller receives the same StatusError.
                Log.d(ServiceHolder.decode(""), ServiceHolder.decode("") + authResult.status.code)
            }
        }
        return authResult
    }

    companion object
}
