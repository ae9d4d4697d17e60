package userinit

import app.userinit.UserAgentCallback
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import status.StatusCodes

/** Starts the platform (once) and waits for its user agent: OK when it started, else its failure. */
object UserInitializer {
    suspend fun initialize(platform: NetflixPlatform): Status {
        platform.initialize()
        return suspendCoroutine { continuation ->
            platform.requestUserAgent(object : UserAgentCallback {
                override fun onUserAgentReady(agent: UserAgent) = continuation.resume(StatusCodes.OK)

                override fun onFailure(status: Status) = continuation.resume(status)
            })
        }
    }
}
