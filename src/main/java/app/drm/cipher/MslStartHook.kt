package app.drm.cipher

import android.content.Context
import drm.error.ErrorReporter

/** Hook run once the MSL client is created and authenticated; the DRM error reporter defines no reset for it yet. */
fun ErrorReporter.Companion.onMslStarted(context: Context) {
}
