package app.access

import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.errors.ErrorCodes
import com.netflix.games.player.access.PlayerAccessInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The game's access request: the check with its UI, the result to [callback] on the main thread. */
internal suspend fun requestPlayerAccessFlow(client: AccessClientImpl, callback: Callback<PlayerAccessInfo>) {
    val result = ShowAccessUiLambda(client.service, false).invoke()
    withContext(Dispatchers.Main) { callback.onResult(result) }
}

/** The authorization code: without a current profile error -3; the code's GraphQL operation is not in the build yet (AuthCodeRequest). */
internal suspend fun getPlayerAuthorizationCodeFlow(client: AccessClientImpl, callback: Callback<String>) {
    val result: NetflixResult<String> = if (client.service.userAgent.currentProfile == null) {
        NetflixResult.withError(ErrorCodes.Common.PLAYER_NOT_SELECTED)
    } else {
        NetflixResult.withError(ErrorCodes.Common.NOT_SUPPORTED)
    }
    withContext(Dispatchers.Main) { callback.onResult(result) }
}
