package com.netflix.mediaclient.util

import com.google.gson.Gson

/** The SDK's shared Gson. */
object JsonUtils {
    @JvmStatic
    val gson: Gson = Gson()
}
