package com.netflix.mediaclient.ui.menu

/** The menu's hidden strings: returned as given, decoded by no key. */
internal fun decodeString(encoded: String): String = encoded

internal fun kAY(encoded: String): String = encoded
