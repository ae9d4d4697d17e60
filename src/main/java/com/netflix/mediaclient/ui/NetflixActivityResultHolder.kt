package com.netflix.mediaclient.ui

import kotlinx.coroutines.CompletableDeferred
import java.util.concurrent.ConcurrentHashMap

/** Lets a UI flow open a screen and suspend until that screen finishes with its result. */
object NetflixActivityResultHolder {
    private val pending = ConcurrentHashMap<String, CompletableDeferred<NetflixActivityResult>>()

    suspend fun waitForNetflixActivityResult(sessionKey: String, launchBlock: (String) -> Unit): NetflixActivityResult {
        val result = CompletableDeferred<NetflixActivityResult>()
        pending[sessionKey] = result
        try {
            launchBlock(sessionKey)
            return result.await()
        } finally {
            pending.remove(sessionKey)
        }
    }

    fun deliver(sessionKey: String, result: NetflixActivityResult) {
        pending[sessionKey]?.complete(result)
    }
}
