package com.netflix.mediaclient.util

/** Decoder of hidden strings; with no key it gives its input back. */
object StringDecoder {
    @JvmStatic
    fun decode(s: String): String = s
}
