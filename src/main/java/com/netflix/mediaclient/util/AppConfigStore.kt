package com.netflix.mediaclient.util

import android.content.Context

/** Stand-in: the app-configuration headers of a request; their names are hidden in the first commit, so none is added. */
object AppConfigStore {
    @JvmStatic
    fun addHeaders(context: Context?, headers: MutableMap<String, String>, crypto: Any?, language: String?) {
    }
}
