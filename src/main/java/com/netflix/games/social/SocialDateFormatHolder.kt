package com.netflix.games.social

import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.mediaclient.Log
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** The date format of the social server's timestamps, set up before the social services are used. */
object SocialDateFormatHolder {
    var dateFormat: SimpleDateFormat = newFormat()

    fun initialize() {
        dateFormat = newFormat()
    }

    private fun newFormat() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

    /** A server timestamp as a date; null where it can't be read. */
    fun parseDate(text: String): Date? = try { dateFormat.parse(text) } catch (e: ParseException) { null }

    /** Logs the stored social players after a sync by [tag]. */
    fun logSync(entries: List<SocialPlayerEntry>, tag: String) {
        Log.d("nf_social", "$tag: ${entries.size} social players")
        entries.forEach { Log.d("nf_social", " ${it.name}: ${it.relationship}, ${it.presence}") }
    }
}
