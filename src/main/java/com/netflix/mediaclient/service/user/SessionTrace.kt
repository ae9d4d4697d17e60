package com.netflix.mediaclient.service.user

import android.os.SystemClock

/** The session's trace of the sign-in's steps: the time each named step was reached. */
class SessionTrace {
    val marks = LinkedHashMap<String, Long>()

    fun mark(step: String) {
        marks[step] = SystemClock.elapsedRealtime()
    }
}
