/*
 * Holds one load state and draws the search field's trailing content from it. A 24dp circular
 * spinner appears only for EmptyResult, and every other state draws nothing. The companion carries
 * its own lazily built xor key table and decoder.
 */
package app.search.ui

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import hawkinsloading.LoadingSpinner
import hawkinsloading.SpinnerStyle
import loadresult.EmptyResult
import loadresult.LoadResult

/**
 * Content of the search field's icon slot; shows an indicator for [EmptyResult].
 */
internal class SearchPlaceholderContent(
    private val loadingState: LoadResult
) {
    @Composable
    fun render() {
        when (loadingState) {
            // Any other state, including a failure, leaves the slot empty.
            EmptyResult -> {
                LoadingSpinner(Modifier.size(24.dp).clip(CircleShape), SpinnerStyle.Standard, 2.dp)
            }

            else -> {}
        }
    }

    /**
     * This table is separate from EncodedStrings' table and uses 121 instead of 106, so the two
     * decoders are not interchangeable.
     */
    companion object {
        @JvmField
        var keyTable: CharArray? = null

        /**
         * Decodes [data] by xor-ing each char with a lazily generated key table.
         */
        @JvmStatic
        fun decode(data: String): String {
            if (keyTable == null) {
                keyTable = CharArray(Short.MAX_VALUE.toInt())
                var key = 3
                var i = 0
                while (i < Short.MAX_VALUE) {
                    // All terms are non-negative, so each entry stays between 0 and 62.
                    key = (key + (key xor i) + 121) % 63
                    keyTable!![i] = key.toChar()
                    i++
                }
            }
            val result = CharArray(data.length)
            val encodedChars = data.toCharArray()
            var i = 0
            while (i < data.length) {
                // Each output char is the input char xored with the key at the same index, so
                // inputs must fit within the table's 32767 entries.
                result[i] = (result[i].code + (encodedChars[i].code xor keyTable!![i].code)).toChar()
                i++
            }

            return String(result)
        }
    }
}
