package com.netflix.mediaclient.util

import android.net.Uri

object WebUtils {
    /** The web view's URL with the auto-login token as a query parameter (its name is chosen). */
    @JvmStatic
    fun buildWebViewUrl(url: String, token: String?): String =
        if (token.isNullOrEmpty()) url else Uri.parse(url).buildUpon().appendQueryParameter("nftoken", token).build().toString()
}
