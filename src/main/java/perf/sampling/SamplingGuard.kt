package perf.sampling

import android.os.Looper

/** Sampling runs on the capture thread, never on the main thread. */
object SamplingGuard {
    @JvmStatic
    fun check() {
        check(Looper.myLooper() != Looper.getMainLooper()) { "performance sampling on the main thread" }
    }
}
