/*
 * Requests a player auth code for the current profile through a GraphQL query and logs the
 * request's start, end and error events. Construction records the start time and a random request
 * id and logs the start event at once; fetchAuthCode then runs the query and logs the end event.
 * The instance passes itself to the query as the AccessTokenRecoveryBlock, so errors logged
 * through logRequestError carry the same request id and gameId.
 */
package app.access

import app.zenvadex.Globals
import app.core.Defaults
import community.EventReporter
import app.graphql.AuthCodeGraphQlQuery
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.GetPlayerAuthCode
import com.netflix.cl.model.event.discrete.game.GetPlayerAuthCodeEnd
import com.netflix.cl.model.event.discrete.game.GetPlayerAuthCodeError
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.service.user.UserAgent
import java.util.UUID

/**
 * Requests a player auth code through GraphQL and logs the start, end and error events
 * of the request under one request id.
 */
internal class AuthCodeRequest(
    private val clLogger: EventReporter,
    val gameId: String?,
) : AccessTokenRecoveryBlock {

    /**
     * Taken at construction, so durations in the end and error events also count any delay before
     * fetchAuthCode is called.
     */
    private val startTime = Defaults.timeProvider.currentTime()
    private val requestId = UUID.randomUUID().toString()

    init {
        // Logging in init means each instance logs exactly one start event.
        logRequestStarted()
    }

    suspend fun fetchAuthCode(userAgent: UserAgent): NetflixResult<String> {
        val currentProfile = userAgent.currentProfile
        // Without a current profile the result is error -3 and no query is made; the end event is
        // still logged below.
        val result = if (currentProfile == null) {
            // no logged profile - fail without calling API:
            NetflixResult.withError<String>(-3)
        } else {
            val authGraphQlRequest = AuthCodeGraphQlQuery(
                userAgent.graphQLRepository,
                this
            )
            val fetchAuthCode = authGraphQlRequest.execute()
            fetchAuthCode
        }

        // Logged on success and failure alike; the error code and message are derived from
        // result.error.
        val endEvent = GetPlayerAuthCodeEnd(
            null,
            false,
            1L,
            Globals.slotOperations.errorCodeString(result.error),
            Globals.slotOperations.errorMessage(result.error),
            System.currentTimeMillis() - startTime,
            requestId,
            gameId
        )
        Logger.logEvent(endEvent)
        return result
    }

    fun logRequestStarted() {
        val startEvent = GetPlayerAuthCode(
            requestId,
            gameId
        )
        Logger.logEvent(startEvent)
    }

    override fun logRequestError(errorCode: Int, errorName: String, detailedError: String) {
        val errorEvent = GetPlayerAuthCodeError(
            1L,
            System.currentTimeMillis() - startTime,
            requestId,
            ErrorType.identity,
            ErrorDetails(
                errorName,
                errorCode.toString(),
                false,
                detailedError,
                null,
            ),
            gameId
        )
        Logger.logEvent(errorEvent)
    }
}
