package app.access

import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import app.cl.ClEventLogger
import community.EventReporter
import com.netflix.games.player.access.PlayerAccessInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The game's access request: the check with its UI, the result to [callback] on the main thread. */
internal suspend fun requestPlayerAccessFlow(client: AccessClientImpl, callback: Callback<PlayerAccessInfo>) {
    val result = ShowAccessUiLambda(client.service, false).invoke()
    withContext(Dispatchers.Main) { callback.onResult(result) }
}

/** The authorization code through [AuthCodeRequest]: without a current profile error -3. */
internal suspend fun getPlayerAuthorizationCodeFlow(client: AccessClientImpl, callback: Callback<String>) {
    val result: NetflixResult<String> = AuthCodeRequest(EventReporter(ClEventLogger()), null).fetchAuthCode(client.service.userAgent)
    withContext(Dispatchers.Main) { callback.onResult(result) }
}
