package app.search.ui

import androidx.compose.foundation.layout.e2_2
import androidx.compose.foundation.shape.o_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.t_2
import androidx.compose.ui.draw.h_2
import androidx.compose.ui.p_2
import androidx.compose.ui.unit.g_2
import app.loading.EmptyResult
import app.loading.LoadResult
import app.placeholder.AccessClientDefaults
import app.placeholder.PlaceholderShape

/**
 * Content of the search field's icon slot; shows an indicator for [EmptyResult].
 */
internal class SearchPlaceholderContent(
    private val loadingState: LoadResult
) : Function2<t_2, Int, Unit> {
    @n_2(applier = "androidx.compose.ui.UiComposable")
    @i_2
    fun render(composer: t_2, changed: Int) {
        // Skip when nothing changed and the composer may skip
        if ((changed and 0xb) == 2 && composer.p()) {
            composer.b0()
            return
        }
        // Only EmptyResult draws the 24dp indicator with a 2dp stroke. Every other state leaves
        // the slot empty.
        when (loadingState) {
            EmptyResult -> {
                AccessClientDefaults.progressIndicator(
                    h_2.a(e2_2.w(p_2.a_5, g_2.k(24f)), o_2.k()),
                    null,
                    PlaceholderShape.Standard,
                    g_2.k(2f),
                    composer,
                    3456,
                    2,
                )
            }

            else -> {}
        }
    }

    /**
     * Lets an instance be passed where a composable lambda taking a composer and flags is
     * expected.
     */
    override fun invoke(p1: t_2, p2: Int) {
        render(p1, p2)
    }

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
                    // The added constant differs from EncodedStrings' (121 vs 106), so the two
                    // tables differ. Text made for one does not decode with the other.
                    key = (key + (key xor i) + 121) % 63
                    keyTable!![i] = key.toChar()
                    i++
                }
            }
            val result = CharArray(data.length)
            val encodedChars = data.toCharArray()
            var i = 0
            while (i < data.length) {
                result[i] = (result[i].code + (encodedChars[i].code xor keyTable!![i].code)).toChar()
                i++
            }

            return String(result)
        }
    }
}
