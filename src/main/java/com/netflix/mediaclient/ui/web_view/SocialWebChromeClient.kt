package com.netflix.mediaclient.ui.web_view

/** Holds the web screens' hidden-string decoder; with no key it returns its input. */
object SocialWebChromeClient {
    @JvmStatic
    fun kdB(value: String): String = value
}
