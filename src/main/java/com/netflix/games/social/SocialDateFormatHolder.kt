package com.netflix.games.social

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/** The date format of the social server's timestamps, set up before the social services are used. */
object SocialDateFormatHolder {
    lateinit var dateFormat: SimpleDateFormat

    fun initialize() {
        dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
    }
}
