package com.netflix.mediaclient.util

/** The server clock: the offset to the local clock (ms) and when it was measured. */
object RetryTiming {
    @JvmField
    var timeDelta: Long = 0

    @JvmField
    var startTime: Long = 0
}
