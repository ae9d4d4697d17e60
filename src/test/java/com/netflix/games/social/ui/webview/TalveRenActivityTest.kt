package com.netflix.games.social.ui.webview

import android.view.View
import app.social.UpiHandleAvailableAdapter
import app.talveren.BridgeStatus
import com.netflix.nfgsdk.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import android.os.Looper
import testing.HostProcess

@RunWith(RobolectricTestRunner::class)
class TalveRenActivityTest {
    @Test
    fun theWebViewScreenRunsItsAutoLoginAndOffersRetryWhenItFails() {
        HostProcess.start()
        val activity = Robolectric.buildActivity(TalveRenActivity::class.java).setup().get()
        // The process's one social web view is shown, with the JS bridge set up by its auto-login.
        assertSame(UpiHandleAvailableAdapter.getInstance(activity), activity.webView)
        val deadline = System.currentTimeMillis() + 10_000
        while (ShadowAlertDialog.getLatestAlertDialog() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The auto-login token request fails here (no MSL session): the bridge ends in ERROR and the screen shows
        // the auto-login error with Retry and OK.
        assertEquals(BridgeStatus.ERROR, activity.webView.getSocialWebBridgeStatus().value)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertNotNull(dialog)
        assertEquals(activity.getString(R.string.inapp_webview_autologin_token_failure), shadowOf(dialog).title)
        assertEquals(View.GONE, activity.progressBar.visibility)
        dialog.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }
}
