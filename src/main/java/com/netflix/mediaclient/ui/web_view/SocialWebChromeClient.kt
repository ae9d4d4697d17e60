package com.netflix.mediaclient.ui.web_view

/** Holds the decoder of this package's hidden strings; missing, so a string stays as written. */
object SocialWebChromeClient {
    @JvmStatic
    fun kdB(value: String): String = value
}
