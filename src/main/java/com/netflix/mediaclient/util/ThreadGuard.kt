package com.netflix.mediaclient.util

import android.os.Looper
import com.netflix.mediaclient.Log

/** Warns when code meant for the main thread runs elsewhere. */
object ThreadGuard {
    @JvmStatic
    fun check() {
        if (Looper.myLooper() != Looper.getMainLooper()) Log.w("nf_ThreadGuard", "not on the main thread: ${Thread.currentThread().name}")
    }
}
