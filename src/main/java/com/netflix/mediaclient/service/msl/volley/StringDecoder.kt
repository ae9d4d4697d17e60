package com.netflix.mediaclient.service.msl.volley

/** Decoder of the package's hidden strings; with no key it gives its input back. */
object StringDecoder {
    @JvmStatic
    fun decode(s: String): String = s
}
