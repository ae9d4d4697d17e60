package com.netflix.mediaclient.util

import android.util.Base64

/** Decodes the license data an MSL response carries (Base64). */
object BackoffPolicyDecoder {
    @JvmStatic
    fun decode(data: String): ByteArray = Base64.decode(data, Base64.DEFAULT)
}
