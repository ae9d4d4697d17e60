package qoe

import android.content.Context
import app.lifecycle.AccessClientDefaults
import app.logging2.SyncResponse
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.ui.UiVisibilityManager
import kotlin.random.Random
import app.logging.BaseLogger
import tracing.ApolloRequestTracer
import visibility.VisibilityClock
import visibility.VisibilityMonitor

/**
 * Master controller for QoE operations. Each QoE component is enabled only when the random
 * threshold picked for this instance (1..100) is within the component's configured sampling
 * percentage.
 *
 * If the session component is sampled, a VisibilityMonitor resumes and pauses the QoE
 * components. Otherwise app-wide UI visibility changes do that instead.
 */
internal class QoeController(
    applicationContext: Context,
    netflixPlatform: NetflixPlatform,
    config: AccessClientDefaults,
) : ConfigProviderImpl {
    /** Random value in 1..100 compared against each component's sampling percentage. */
    private val samplingThreshold = 1 + Random.nextInt(100)

    /** Set when the session component is sampled. */
    override var visibilityMonitor: VisibilityMonitor? = null
        private set

    /**
     * Declared before the init block so it already exists when init registers components with it.
     */
    val sessionManager = SessionManager(applicationContext)
    override var qoeTracker: ApolloRequestTracer? = null
        private set

    init {
        when {
            // Every check uses the same threshold, so a component with a higher percentage is
            // always sampled when one with a lower percentage is.
            isSampled(config.sessionPercentage()) -> {
                val monitor = VisibilityMonitor(
                    VisibilityClock(),
                    { sessionManager.resume() },
                    { sessionManager.pause() },
                )
                // The monitor is registered with the session manager only on this path, which is
                // the only place visibilityMonitor is set.
                monitor.also(sessionManager::register)
                visibilityMonitor = monitor
            }

            else -> UiVisibilityManager.registerUiVisibilityChangeListener(UiVisibilityObserver(this))
        }

        when {
            // When not sampled, qoeTracker stays null.
            isSampled(config.apolloPercentage()) -> qoeTracker = ApolloRequestTracer()
        }

        // Components are gathered first so that SyncResponse is created only if at least one of
        // them was sampled.
        mutableListOf<SessionComponent>().run {
            when {
                isSampled(config.friendsPercentage()) -> add(SyncResponse.friendsComponent())
            }
            when {
                isSampled(config.searchPercentage()) -> add(SyncResponse.searchComponent())
            }
            when {
                isSampled(config.blockPercentage()) -> add(SyncResponse.blockComponent())
            }
            when {
                isSampled(config.achievementsPercentage()) -> addAll(SyncResponse.achievementsComponents())
            }

            when {
                // With no sampled components, no SyncResponse is registered at all.
                isNotEmpty() -> sessionManager.register(SyncResponse(applicationContext, netflixPlatform, this))
            }
        }
    }

    /** @return whether [samplingPercentage] covers this instance's sampling threshold. */
    private fun isSampled(samplingPercentage: Int): Boolean {
        // A percentage of 0 or less is never sampled, and 100 or more is always sampled, since the
        // threshold lies in 1..100.
        return (samplingThreshold <= samplingPercentage).also {
            Log.d(logTag, "threshold($samplingThreshold) <= samplingPercentage($samplingPercentage) || BuildConfig.ENABLE_QOE_CL(false = $it)")
        }
    }

    companion object : BaseLogger()
}
