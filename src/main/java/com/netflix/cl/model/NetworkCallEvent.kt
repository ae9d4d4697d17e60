package com.netflix.cl.model

/** One finished network call of a traced user action, times in microseconds. */
data class NetworkCallEvent(val durationUs: Long, val userActionId: String, val startUs: Long)
