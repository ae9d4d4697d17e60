/*
 * Checks the starters and lifecycle of the account web screen and the external-link screen. Each
 * test builds a plain Activity as the game, calls a static startActivity on it and reads the
 * intent from that activity's shadow. Where behaviour matters, the test then builds the screen
 * from that intent. The WebView shadow's last loaded URL shows which page the screen loaded.
 */
package com.netflix.mediaclient.ui.web_view

import android.app.Activity
import android.os.Looper
import android.webkit.WebView
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityResultHolder
import com.netflix.nfgsdk.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.HostProcess

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class WebLinkTest {
    @Test
    fun anAccountLinkOpensItsWebScreenOnThatLink() {
        HostProcess.start()
        val game = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The last argument is a session id. The second test gives the flow that waits on a result
        // an id of its own.
        AccountWebViewActivity.startActivity(game, "https://example.com/account", "session-1")
        val intent = shadowOf(game).nextStartedActivity
        assertEquals(AccountWebViewActivity::class.java.name, intent.component!!.className)

        val screen = Robolectric.buildActivity(AccountWebViewActivity::class.java, intent).setup()
        val web = screen.get().findViewById<WebView>(R.id.external_web_view)!!
        assertEquals("https://example.com/account", shadowOf(web).lastLoadedUrl)
        // The user moves on in the page, leaves the app and comes back: the page stays.
        web.loadUrl("https://example.com/account/plan")
        // A full pause, stop and restart cycle. The last loaded URL must still be the page
        // navigated to, so coming back does not load the start link again.
        screen.pause().stop().restart().start().resume()
        assertEquals("https://example.com/account/plan", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun aLinkDeliveredToTheOpenWebScreenEndsTheFlowThatSentIt() {
        HostProcess.start()
        val game = Robolectric.buildActivity(Activity::class.java).setup().get()
        AccountWebViewActivity.startActivity(game, "https://example.com/account", "session-4")
        val screen = Robolectric.buildActivity(AccountWebViewActivity::class.java, shadowOf(game).nextStartedActivity).setup()
        // Unconfined async runs the wait on this thread until it suspends, so the second link is
        // already started when the next lines read it. The block's argument is passed on as that
        // link's session id.
        val flow = CoroutineScope(Dispatchers.Unconfined).async {
            NetflixActivityResultHolder.waitForNetflixActivityResult("session-5") {
                AccountWebViewActivity.startActivity(game, "https://example.com/account/plan", it)
            }
        }
        // The second link reaches the already-open screen as a new intent and not as a new
        // activity.
        screen.newIntent(shadowOf(game).nextStartedActivity)
        screen.pause().stop().restart().start().resume()
        // Finishing and destroying the screen, then idling, has to complete the wait.
        screen.get().finish()
        screen.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        // getCompleted throws if the deferred has not completed, so the flow must already have
        // ended, with EndUiFlow.
        assertEquals(NetflixActivityResult.EndUiFlow, flow.getCompleted())
    }

    @Test
    fun anExternalLinkOpensItsActivity() {
        HostProcess.start()
        val game = Robolectric.buildActivity(Activity::class.java).setup().get()
        ExternalLinkActivity.startActivity(game, "https://example.com/help", null, AppView.webView, "session-2")
        assertEquals(ExternalLinkActivity::class.java.name, shadowOf(game).nextStartedActivity.component!!.className)
    }

    /**
     * A file: URL is refused with IllegalArgumentException when the start is called. No host
     * process is started for this case.
     */
    @Test(expected = IllegalArgumentException::class)
    fun aLinkThatIsNotANetworkUrlIsRefused() {
        val game = Robolectric.buildActivity(Activity::class.java).setup().get()
        ExternalLinkActivity.startActivity(game, "file:///etc/hosts", null, AppView.webView, "session-3")
    }
}
