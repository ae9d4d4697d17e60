/*
 * Loads a Bitmap through the repository into a produceState holder, writing null first and then a
 * Result, with a null url failing without a load.
 */
package com.netflix.imageloader

import android.graphics.Bitmap
import androidx.compose.runtime.ProduceStateScope
import kotlin.Result
import kotlin.coroutines.cancellation.CancellationException

/**
 * Publishes the result of [ImageRepository.loadBitmap] for [url] into the given state.
 */
internal class LoadBitmapCoroutine(
    private val url: String?,
    private val repository: ImageRepository,
) {
    suspend operator fun invoke(stateHolder: ProduceStateScope<Result<Bitmap>?>) {
        // Clears any earlier result, so readers see null until this load ends.
        stateHolder.value = null
        stateHolder.value = if (url == null) {
            Result.failure(IllegalArgumentException("url is null"))
        } else {
            // CancellationException is rethrown so that cancellation still stops the coroutine.
            runCatching {
                repository.loadBitmap(url!!)
            }.onFailure { if (it is CancellationException) throw it }
        }
    }
}
