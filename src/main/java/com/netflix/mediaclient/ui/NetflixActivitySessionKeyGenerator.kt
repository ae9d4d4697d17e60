package com.netflix.mediaclient.ui

import java.util.UUID

/** Makes the key under which an opened screen hands its result back: a prefix and a unique part. */
object NetflixActivitySessionKeyGenerator {
    @JvmStatic
    fun generate(prefix: String): String = prefix + UUID.randomUUID()
}
