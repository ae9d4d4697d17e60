/*
 * Asks the server for the game's release status and turns it into an ErrorNotice. OFFLINE and
 * NEEDLINK each get their own notice. Any other status, a missing status or a failed request gives
 * StatusCodes.OK.
 */
package agent.state

import app.graphql.data.GameStatusHolder
import app.graphql.types.ReleaseStatus as GameStatus
import app.graphql.requests.FetchGameStatus
import status.ErrorInfo
import status.ErrorNotice
import status.StatusCodes
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode

internal object ProfileStatusFetch {

    private val logPrefix = UserStatusHandler.decodeString("")
    private val logTag = UserStatusHandler.decodeString("")
    private val startMessage = UserStatusHandler.decodeString("")
    private val errorMessage = UserStatusHandler.decodeString("")

    suspend fun fetch(agent: NfgAgent): ErrorNotice {
        return try {
            Log.debug(logTag, startMessage)
            val holder = FetchGameStatus(agent.graphQLRepository).execute()
                as GameStatusHolder?
            val status = holder?.releaseStatus
            // A null status appends the text null to the prefix.
            Log.debug(logTag, StringBuilder(logPrefix).append(status?.name).toString())
            when (status) {
                // This when is an expression over every release status, so a new enum value must
                // be handled here before the code compiles.
                null, GameStatus.EXPIRED, GameStatus.LEAVE, GameStatus.ABORTED, GameStatus.CHOICE, GameStatus.CONFIRM, GameStatus.UNKNOWN__ -> StatusCodes.OK
                GameStatus.OFFLINE -> StatusCodes.OFFLINE
                GameStatus.NEEDLINK -> ErrorInfo(StatusCode.LINK_REQUIRED)
            }
        } catch (throwable: Throwable) {
            // Every Throwable is logged and swallowed, so callers always get a notice back, never
            // an exception.
            Log.error(logTag, errorMessage, throwable)
            StatusCodes.OK
        }
    }
}
