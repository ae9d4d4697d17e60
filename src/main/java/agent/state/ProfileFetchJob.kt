/*
 * Fetches the current game status over GraphQL, stores its game in the agent's cachedValue and
 * returns it. When the request throws, it logs the error and returns null.
 */
package agent.state

import model.GameHolder
import app.graphql.data.GameStatusHolder
import app.graphql.requests.FetchGameStatus
import com.netflix.mediaclient.Log

internal object ProfileFetchJob {

    private val logTag = UserStatusHandler.decodeString("")
    private val startMessage = UserStatusHandler.decodeString("")
    private val errorMessage = UserStatusHandler.decodeString("")

    suspend fun fetch(agent: NfgAgent): GameHolder? {
        return try {
            Log.debug(logTag, startMessage)
            val status = FetchGameStatus(agent.graphQLRepository).execute() as GameStatusHolder?
            status?.game.also { 
                // This runs even when the status or its game is null, so cachedValue is then reset
                // to null.
                agent.cachedValue = it 
            }
        } catch (throwable: Throwable) {
            Log.error(logTag, errorMessage, throwable)
            null
        }
    }
}
