/*
 * Checks the error screen opened for a status code. open starts an async wait for an activity
 * result keyed by the code, during which the launcher starts the activity. It then builds that
 * activity from the recorded intent. The first test checks the title and code text, presses the
 * main button, and expects the waiting result to be EndUiFlow once the screen is destroyed. The
 * second expects the sign-in failure title and a hidden second button for a code that is not a
 * network one.
 */
package com.netflix.mediaclient.ui.errors

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityResultHolder
import com.netflix.nfgsdk.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class SdkErrorActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Opens the screen for a status error as the SDK UI does and waits, as its flow waits, for the screen to end. */
    private fun open(code: StatusCode) = CoroutineScope(Dispatchers.Unconfined).async {
        val bundle = Bundle().apply { putInt(SdkErrorActivity.qCC(""), code.value) }
        NetflixActivityResultHolder.waitForNetflixActivityResult("error-" + code) { SdkErrorActivity.startSdkErrorActivity(app, bundle, it) }
    }.let { flow -> flow to Robolectric.buildActivity(SdkErrorActivity::class.java, shadowOf(app).nextStartedActivity).setup() }

    @Test
    fun aStatusErrorOpensTheErrorScreenWithItsCodeAndItsButtonEndsTheWaitingFlow() {
        val (flow, screen) = open(StatusCode.NETWORK_ERROR)
        val activity = screen.get()
        assertEquals(app.getString(R.string.error_no_network_title), activity.findViewById<TextView>(R.id.titleTextView)!!.text.toString())
        val message = activity.findViewById<TextView>(R.id.messageTextView)!!.text.toString()
        assertTrue(message, message.endsWith(app.getString(R.string.error_code, "NETWORK_ERROR")))
        // The flow is still waiting while the screen is shown.
        assertFalse(flow.isCompleted)
        activity.findViewById<View>(R.id.primaryActionButton)!!.performClick()
        assertTrue(activity.isFinishing)
        // getCompleted throws if the deferred has not finished, so the lifecycle is run through to
        // destroy and the looper idled before the result is read.
        screen.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(NetflixActivityResult.EndUiFlow, flow.getCompleted())
    }

    @Test
    fun anErrorThatIsNotANetworkOneShowsTheSignInFailureWithOneButton() {
        val activity = open(StatusCode.SERVER_ERROR).second.get()
        assertEquals(app.getString(R.string.error_login_failure_unknown_title), activity.findViewById<TextView>(R.id.titleTextView)!!.text.toString())
        // The second button must be GONE, not merely INVISIBLE.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.secondaryActionButton)!!.visibility)
    }
}
