/*
 * Loads an ImageBitmap into a produceState holder, writing null first and then a Result. A
 * companion holds a lazily built char table and a helper that XORs strings with it.
 */
package com.netflix.imageloader

import androidx.compose.runtime.ProduceStateScope
import androidx.compose.ui.graphics.ImageBitmap
import kotlin.Result
import kotlin.coroutines.cancellation.CancellationException

/**
 * Publishes the result of [ImageRepository.loadImageBitmap] for [url] into the given state.
 */
internal class LoadImageBitmapCoroutine(
    private val url: String?,
    private val repository: ImageRepository,
) {
    companion object {
        /**
         * Stays null until the first decode call fills it, and is shared by every instance.
         */
        @JvmField
        var keyTable: CharArray? = null

        /**
         * Builds the key table on first use and XORs each char of [s] with it.
         */
        @JvmStatic
        fun decode(s: String): String {
            // Each entry is derived from the previous key and its index, and the modulo keeps it
            // in the range 0 to 62.
            if (keyTable == null) {
                keyTable = CharArray(32767)
                var key = 3
                for (i in 0 until 32767) {
                    key = (key + (key xor i) + 116) % 63
                    keyTable!![i] = key.toChar()
                }
            }
            val result = CharArray(s.length)
            val chars = s.toCharArray()
            // Since result starts as zero chars, each output char is just the input char XORed
            // with its table entry, and input longer than 32767 chars overruns the table.
            for (i in 0 until s.length) {
                result[i] = (result[i].code + (chars[i].code xor keyTable!![i].code)).toChar()
            }
            return String(result)
        }
    }

    suspend operator fun invoke(stateHolder: ProduceStateScope<Result<ImageBitmap>?>) {
        // Clears any earlier result until this load ends.
        stateHolder.value = null
        stateHolder.value = if (url == null) {
            Result.failure(IllegalArgumentException("url is null"))
        } else {
            // CancellationException is rethrown so that cancellation propagates.
            runCatching {
                repository.loadImageBitmap(url!!)
            }.onFailure { if (it is CancellationException) throw it }
        }
    }
}
