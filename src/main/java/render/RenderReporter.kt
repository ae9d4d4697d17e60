package render

import android.content.Context
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason

/** Ends the render measure of the SDK screen that [context] is. */
object RenderReporter {
    fun reportRenderComplete(context: Context, reason: RenderCompletionReason) {
        (context as? NetflixActivity)?.endRenderNavigationLevelSession(reason)
    }
}
