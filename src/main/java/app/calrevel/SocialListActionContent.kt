package app.calrevel

import androidx.compose.foundation.layout.i1_2
import androidx.compose.foundation.layout.p_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.t_2
import androidx.compose.ui.c_2
import androidx.compose.ui.unit.g_2
import app.events.OnAddFriendsClick
import app.friends.FriendsEmptyState
import com.netflix.mediaclient.ui.common.compose.UiEventHandler

/**
 * Content block rendering [FriendsEmptyState], whose action sends [OnAddFriendsClick].
 */
internal class SocialListActionContent(
    private val uiEventHandler: UiEventHandler,
) : Function3<p_2, t_2, Int, Unit> {

    /**
     * Sends the same event as the Add Friends button, so both lead to the same handling.
     */
    private fun onActionClicked(uiEventHandler: UiEventHandler) {
        uiEventHandler.onUiEvent(OnAddFriendsClick)
    }

    @i_2
    @n_2(applier = "androidx.compose.ui.UiComposable")
    override fun invoke(
        scope: p_2,
        composer: t_2,
        changed: Int,
    ) {
        // Scope bits (mask 14) are filled in only when unset: 4 if composer.o0(scope) is true, 2
        // if not.
        var dirty = changed
        if (changed and 14 == 0) {
            dirty = changed or if (composer.o0(scope)) 4 else 2
        }

        if (dirty and 91 == 18 && composer.p()) {
            composer.b0()
        } else {
            // Here the 12 dp goes in the first value slot and 0 in the second, unlike the 10 or 20
            // dp blocks.
            val actionModifier = i1_2.m(
                scope.c(androidx.compose.ui.p_2.a_5, c_2.a.i()),
                g_2.k(12),
                0f,
                2,
                null,
            )

            FriendsEmptyState(
                modifier = actionModifier,
                onActionClick = {
                    onActionClicked(uiEventHandler)
                },
                composer = composer,
                changed = 0,
                mask0 = 0,
            )
        }
    }

    companion object {
        /** Key table used by [decryptString], built on first use. */
        @JvmField
        var keyTable: CharArray? = null

        /**
         * Decodes [s] by XOR-ing each character with the generated key table.
         */
        @JvmStatic
        fun decryptString(s: String): String {
            // The table is built once and shared by every later call.
            var index = 0
            if (keyTable == null) {
                keyTable = CharArray(32767)
                var key = 3
                for (i in 0 until 32767) {
                    // key stays non-negative and the modulo keeps every entry between 0 and 62.
                    key = (key + (key xor i) + 101) % 63
                    keyTable!![i] = key.toChar()
                }
            }

            // Each result slot starts at 0, so adding the XOR term stores the XOR value itself.
            val result = CharArray(s.length)
            val chars = s.toCharArray()
            // Position i always uses table entry i; a string longer than 32767 characters throws
            // on the table lookup.
            while (index < s.length) {
                result[index] = (result[index].code + (chars[index].code xor keyTable!![index].code)).toChar()
                index++
            }

            return String(result)
        }
    }
}
