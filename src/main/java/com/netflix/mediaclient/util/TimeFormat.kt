package com.netflix.mediaclient.util

import java.time.Instant

object TimeFormat {
    /** ISO-8601 text of an epoch time in milliseconds. */
    fun formatEpochMillis(epochMillis: Long): String = Instant.ofEpochMilli(epochMillis).toString()
}
