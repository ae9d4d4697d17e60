package com.netflix.mediaclient.service.user

/** The decoder of this package's hidden strings (minified name); missing, so a string stays as written. */
object u0_2 {
    @JvmStatic
    fun kGK(value: String): String = value
}
