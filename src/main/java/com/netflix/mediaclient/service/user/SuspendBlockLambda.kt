package com.netflix.mediaclient.service.user

/**
 * Coroutine body that runs [block].
 */
internal class SuspendBlockLambda(private val block: suspend () -> Unit) {
    suspend fun invokeSuspend() {
        block.invoke()
    }
}
