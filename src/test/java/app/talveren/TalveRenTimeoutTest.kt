/*
 * Checks that a TalveRen page with no bridge call ends TIMED_OUT, while one whose listener hears
 * onReadyForInit ends READY_FOR_INIT.
 */
package app.talveren

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TalveRenTimeoutTest {
    @Test
    fun aPageThatIsReadyForInitWithinSevenSecondsIsNotTimedOut() {
        val context = RuntimeEnvironment.getApplication()
        val silent = TalveRen(context)
        val ready = TalveRen(context)
        // Passing the runBlocking scope ties any coroutine initWebView starts in it to this block,
        // which does not return until they end, so the statuses read afterwards are final.
        runBlocking {
            silent.initWebView("about:blank", this)
            ready.initWebView("about:blank", this)
            // The page calls the bridge as "nfandroid" would.
            val bridge = JsBridge()
            // Only ready's listener is attached, so silent never hears the call.
            bridge.webClientListeners.add(ready.webClientStatusListener)
            bridge.onReadyForInit()
        }
        assertEquals(BridgeStatus.TIMED_OUT, silent.getSocialWebBridgeStatus().value)
        assertEquals(BridgeStatus.READY_FOR_INIT, ready.getSocialWebBridgeStatus().value)
    }
}
