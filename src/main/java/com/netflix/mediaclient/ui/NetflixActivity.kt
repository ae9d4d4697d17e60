/*
 * Base of the SDK's screens. Its onStart and onStop keep UiVisibilityManager's count of started
 * screens. When a screen finishes for good, onDestroy hands its result to the waiting flow under
 * the key that addNetflixActivitySessionKey put into the opening intent. The dialog overloads fill
 * in defaults and all end in the one builder method.
 */
package com.netflix.mediaclient.ui

import android.app.AlertDialog
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason

/**
 * The SDK's Activity base: each screen names itself and the result that it hands, when it finishes, to the
 * flow that opened it under a session key (NetflixActivityResultHolder).
 */
abstract class NetflixActivity : FragmentActivity() {
    abstract val netflixActivityName: NetflixActivityStateManager.NetflixActivityName
    abstract val netflixActivityResult: NetflixActivityResult
    abstract val uiScreen: AppView

    override fun onStart() {
        super.onStart()
        UiVisibilityManager.onUiStarted()
    }

    override fun onStop() {
        super.onStop()
        UiVisibilityManager.onUiStopped()
    }

    override fun onDestroy() {
        super.onDestroy()
        // isFinishing separates a real finish from a destroy for re-creation, such as a rotation.
        // Delivering on re-creation would end the waiting flow while the screen is still shown.
        if (isFinishing) {
            // An intent that carries no session key delivers nothing, so no flow is woken.
            intent?.getStringExtra(EXTRA_SESSION_KEY)?.let { NetflixActivityResultHolder.deliver(it, netflixActivityResult) }
        }
    }

    /** Ends this screen's navigation-level render session with how its render ended. */
    fun endRenderNavigationLevelSession(reason: RenderCompletionReason) {
        Log.d("nf_qoe", "render of $uiScreen ended: $reason")
    }

    /**
     * Gives a single button labelled with the platform's OK text.
     */
    fun displayServiceAgentDialog(title: String?, message: String?, onClose: Runnable?, cancelable: Boolean) =
        displayServiceAgentDialog(title, message, getString(android.R.string.ok), onClose, cancelable)

    fun displayServiceAgentDialog(title: String?, message: String?, button: String?, onClose: Runnable?, cancelable: Boolean) =
        displayServiceAgentDialog(title, message, button, onClose, null, null, cancelable)

    fun displayServiceAgentDialog(
        title: String?,
        message: String?,
        primary: String?,
        onPrimary: Runnable?,
        secondary: String?,
        onSecondary: Runnable?,
        cancelable: Boolean,
    ): AlertDialog {
        val builder = AlertDialog.Builder(this).setTitle(title).setMessage(message).setCancelable(cancelable)
            .setPositiveButton(primary) { _, _ -> onPrimary?.run() }
        // Without a secondary label the dialog has only the positive button, and onSecondary is
        // ignored.
        if (secondary != null) builder.setNegativeButton(secondary) { _, _ -> onSecondary?.run() }
        // show() both creates and displays the dialog, and it returns the dialog so the caller can
        // dismiss it later.
        return builder.show()
    }

    companion object {
        private const val EXTRA_SESSION_KEY = "netflixActivitySessionKey"

        @JvmStatic
        fun addNetflixActivitySessionKey(intent: Intent, sessionKey: String) {
            intent.putExtra(EXTRA_SESSION_KEY, sessionKey)
        }
    }
}
