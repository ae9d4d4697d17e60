/*
 * Runs one show-access-UI pass for a service. It logs a start event tagged with a new trace id.
 * Then, holding the init mutex, it initializes the platform and reads the last check result, waits
 * for an activity and passes that activity's intent to AccessIntentHelper. Finally it lets the
 * service handle the result and logs the elapsed time. The logNetflixUi flag chooses the start
 * event and is forwarded to both handling and logging.
 */
package app.access

import android.os.SystemClock
import app.platform.AccessIntentHelper
import app.auth.login.ServiceHolder
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.mobile.NetflixUi
import com.netflix.cl.model.event.discrete.game.mobile.RequestPlayerAccess
import com.netflix.games.NetflixResult
import com.netflix.games.player.access.PlayerAccessInfo
import com.netflix.mediaclient.Log
import java.util.UUID
import kotlinx.coroutines.sync.withLock

internal class ShowAccessUiLambda(
    private val outerService: AccessServiceImpl,
    private val logNetflixUi: Boolean,
) {
    suspend fun invoke(): NetflixResult<PlayerAccessInfo> {
        val traceId = UUID.randomUUID().toString()
        // elapsedRealtime is monotonic, so the measured duration is unaffected by wall-clock
        // changes.
        val startTime = SystemClock.elapsedRealtime()
        val sessionId = (outerService.gameSession as? ServiceHolder)?.sessionId

        if (logNetflixUi) {
            Logger.logEvent(
                NetflixUi(traceId, sessionId),
            )
        } else {
            Logger.logEvent(
                RequestPlayerAccess(traceId, sessionId),
            )
        }

        // Holding initMutex for the whole pass makes concurrent invocations run one after another.
        return outerService.initMutex.withLock {
            // El resultado se lee mientras checkMutex sigue bloqueado.
            val checkResult = outerService.checkMutex.withLock {
                outerService.initPlatform()
                outerService.lastResult
            }

            val activity = outerService.accessState.awaitActivity()
            Log.d("nf_AccessServiceImpl", "showNetflixUI activity ${activity?.componentName}")

            // With no activity the intent step is skipped, but the check result is still handled
            // and logged.
            if (activity != null) {
                AccessIntentHelper.handleIntent(activity.intent)
            }

            val result = AccessServiceImpl.handleCheckAccessResult(outerService, checkResult, logEventInUiThread = logNetflixUi)

            // The elapsed milliseconds go in entryPoint and the trace id in playType.
            AccessServiceImpl.logAccessEvent(
                outerService,
                result = checkResult,
                entryPoint = SystemClock.elapsedRealtime() - startTime,
                playType = traceId,
                isStatus = logNetflixUi,
            )

            result
        }
    }
}
