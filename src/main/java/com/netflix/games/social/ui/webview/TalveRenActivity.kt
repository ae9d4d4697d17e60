package com.netflix.games.social.ui.webview

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.FragmentActivity
import app.logging.BaseLogger
import app.social.UpiHandleAvailableAdapter
import app.talveren.TalveRen
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The social web view's screen: shows the process's web view (set up with auto-login if it isn't ready yet) and
 * follows its events. A plain activity base stands where the SDK's own Activity base (NetflixActivity) would.
 */
class TalveRenActivity : FragmentActivity() {
    lateinit var progressBar: ProgressBar
    lateinit var webView: TalveRen
    internal lateinit var talveRenViewModel: TalveRenViewModel
    var renderSessionActive = true
    private val scope = MainScope()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_talveren)
        progressBar = findViewById<ProgressBar>(R.id.talveren_progress)!!
        webView = UpiHandleAvailableAdapter.getInstance(this)
        (webView.parent as ViewGroup?)?.removeView(webView)
        findViewById<FrameLayout>(R.id.talveren_container)!!.addView(webView)
        talveRenViewModel = TalveRenViewModel(webView) { alert ->
            AlertDialog.Builder(this).setTitle(alert.title).setMessage(alert.message)
                .setPositiveButton(getString(R.string.label_ok), null).show()
        }
        scope.launch { WebViewEventCollector(this@TalveRenActivity).collectEvents() }
        webView.start()
    }

    override fun onDestroy() {
        scope.cancel()
        (webView.parent as ViewGroup?)?.removeView(webView)
        super.onDestroy()
    }

    fun showErrorDialog(title: String, message: String, retry: String, onRetry: () -> Unit, ok: String, onOk: () -> Unit) {
        AlertDialog.Builder(this).setTitle(title).setMessage(message).setCancelable(false)
            .setPositiveButton(retry) { _, _ -> onRetry() }
            .setNegativeButton(ok) { _, _ -> onOk() }
            .show()
    }

    /** Ends the screen's render session (the SDK's QoE sessions aren't built: it is logged). */
    fun endRenderNavigationLevelSession(reason: RenderCompletionReason) {
        Log.i(logger.logTag, "render session ended: $reason")
    }

    /** Tells the SDK's other screens in this app to finish: the player goes back to the game. */
    fun sendFinishNetflixActivitiesBroadcast() {
        sendBroadcast(Intent(ACTION_FINISH_NETFLIX_ACTIVITIES).setPackage(packageName))
    }

    companion object {
        @JvmField
        val logger = BaseLogger("nf_TalveRenActivity")
        const val ACTION_FINISH_NETFLIX_ACTIVITIES = "com.netflix.nfgsdk.FINISH_NETFLIX_ACTIVITIES"
    }
}
