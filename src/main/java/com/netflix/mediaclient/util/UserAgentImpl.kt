/*
 * Helpers for web content. configureWebSettings applies a fixed, restrictive set of WebView
 * settings, and buildUrl extends a String URL with query parameters chosen by its arguments.
 */
package com.netflix.mediaclient.util

import android.net.Uri
import android.webkit.WebSettings
import app.logging.ErrorReporter
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

object UserAgentImpl {
    @JvmStatic
    fun configureWebSettings(settings: WebSettings) = with(settings) {
        // JavaScript stays enabled, while zoom, file and content access, automatic and multiple
        // windows, and saved form data and passwords are all turned off.
        javaScriptEnabled = true
        setSupportZoom(false)
        builtInZoomControls = false
        allowFileAccess = false
        allowUniversalAccessFromFileURLs = false
        javaScriptCanOpenWindowsAutomatically = false
        setSupportMultipleWindows(false)
        allowContentAccess = false
        saveFormData = false
        @Suppress("DEPRECATION")
        savePassword = false
    }

    /**
     * Parses the receiver as a Uri and appends parameters in a fixed order: one when version is
     * non-zero, one when singleDisplay is true, then targetUrl, extraParam, singleDisplayProfileId
     * and locator when they are non-null, and finally one that is always added. With the defaults
     * (version 1, the rest null or false) the result gets exactly two parameters.
     */
    @JvmStatic
    fun String.buildUrl(
        targetUrl: String? = null, extraParam: String? = null,
        singleDisplay: Boolean = false,
        version: Int = 1,
        singleDisplayProfileId: String? = null,
        locator: String? = null
    ): String = Uri.parse(this).buildUpon().let {
        try {
            if (version != 0) it.appendQueryParameter(StringDecoder.decode(""), StringDecoder.decode(""))
            if (singleDisplay) it.appendQueryParameter(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            // targetUrl is URL-decoded first because appendQueryParameter encodes it again. A
            // malformed percent escape throws IllegalArgumentException, which this catch does not
            // handle.
            if (targetUrl != null) it.appendQueryParameter(
                StringDecoder.decode(""),
                URLDecoder.decode(targetUrl, StringDecoder.decode(""))
            )
            if (extraParam != null) it.appendQueryParameter(StringDecoder.decode(""), extraParam)
            if (singleDisplayProfileId != null) it.appendQueryParameter(
                StringDecoder.decode(""), singleDisplayProfileId
            )
            if (locator != null) it.appendQueryParameter(StringDecoder.decode(""), locator)
            it.appendQueryParameter(StringDecoder.decode(""), StringDecoder.decode(""))
        } catch (e: UnsupportedEncodingException) {
            // After reporting, the parameters appended before the failure are kept, and the URL is
            // still built and returned.
            ErrorReporter.report(Throwable(StringDecoder.decode(""), e))
        }
        it.build().toString()
    }
}
