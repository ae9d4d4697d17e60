/*
 * Checks that the QoE session follows the visibility of SDK screens and that a sampling percentage
 * decides whether a tracker exists. The first class goes through the real start and an account web
 * view screen. The second builds controllers directly, gives every component the same percentage,
 * and drives UiVisibilityManager by hand.
 */
package qoe

import android.app.Activity
import android.content.Intent
import app.lifecycle.SdkHolder
import com.netflix.mediaclient.ui.web_view.AccountWebViewActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.HostProcess

@RunWith(RobolectricTestRunner::class)
class QoeSamplingTest {
    @Test
    fun theQoeSessionRunsWhileAnSdkScreenIsVisibleAndPausesWhenItIsHidden() {
        HostProcess.start()
        // The SDK's start made the QoE controller from the client configuration (its session is always sampled).
        val session = (SdkHolder.sdk as QoeController).sessionManager
        assertFalse(session.resumed)

        val game = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Starting from a plain activity records the intent, which then builds the SDK screen so
        // its lifecycle can be driven.
        AccountWebViewActivity.startActivity(game, "https://example.com/account", "session-1")
        val intent: Intent = shadowOf(game).nextStartedActivity
        val screen = Robolectric.buildActivity(AccountWebViewActivity::class.java, intent).setup()
        // Once the SDK screen is set up and visible, the session has resumed.
        assertTrue(session.resumed)

        // Pausing and stopping the only SDK screen pauses the session.
        screen.pause().stop()
        assertFalse(session.resumed)
    }
}

@RunWith(RobolectricTestRunner::class)
class QoeSamplingRulesTest {
    private val context = org.robolectric.RuntimeEnvironment.getApplication()

    /**
     * The same percentage goes to all six defaults, so 0 or 100 sets every component at once.
     */
    private fun controller(percentage: Int) = QoeController(
        context,
        com.netflix.mediaclient.service.NetflixPlatform(com.netflix.nfgsdk.internal.GameAppContext.from(context)),
        app.lifecycle.AccessClientDefaults(percentage, percentage, percentage, percentage, percentage, percentage),
    )

    @Test
    fun aComponentAtZeroPercentIsNeverSampledAndTheSessionStillFollowsTheUi() {
        val qoe = controller(0)
        assertTrue(qoe.qoeTracker == null)
        // The session follows these calls even though no tracker was made.
        com.netflix.mediaclient.ui.UiVisibilityManager.onUiStarted()
        assertTrue(qoe.sessionManager.resumed)
        com.netflix.mediaclient.ui.UiVisibilityManager.onUiStopped()
        assertFalse(qoe.sessionManager.resumed)
    }

    @Test
    fun aComponentAtAHundredPercentIsAlwaysSampled() {
        assertTrue(controller(100).qoeTracker != null)
    }
}
