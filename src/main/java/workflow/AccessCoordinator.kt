/*
 * Base class for one player access check. It holds the platform, user agent, logger, session
 * objects and request id that a subclass's checkPlayerAccess works with, plus the time the check
 * was created.
 */
package workflow

import android.os.SystemClock
import app.access.AccessCheckResult
import app.auth.login.ServiceSource
import app.cl.ClEventLogger
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.SessionStore
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.GameAppContext

/** One player access check; [startTime] is when it was made. */
abstract class AccessCoordinator(
    protected val gameAppContext: GameAppContext,
    protected val netflixPlatform: NetflixPlatform,
    protected val userAgent: UserAgent,
    protected val clLogger: ClEventLogger,
    protected val postLoginNavigationManager: SessionStore,
    protected val gameSession: ServiceSource,
    protected val requestId: String,
) {
    /**
     * Read from the monotonic elapsedRealtime clock at construction, so durations measured from it
     * ignore wall-clock changes.
     */
    protected val startTime: Long = SystemClock.elapsedRealtime()

    /**
     * May suspend, so it must be called from a coroutine.
     */
    abstract suspend fun checkPlayerAccess(): AccessCheckResult
}
