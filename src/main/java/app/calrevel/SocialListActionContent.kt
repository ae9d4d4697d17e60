/*
 * Shows FriendsEmptyState centred in a column with 12 dp of side padding, and turns its
 * add-friends action into an OnAddFriendsClick UI event. invoke runs the same change-bit test as
 * AddFriendsButtonContent before it emits anything.
 */
package app.calrevel

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import compose.helpers.invokeComposable
import app.events.OnAddFriendsClick
import app.friends.FriendsEmptyState
import com.netflix.mediaclient.ui.common.compose.UiEventHandler

/**
 * Content block rendering [FriendsEmptyState], whose action sends [OnAddFriendsClick].
 */
internal class SocialListActionContent(
    private val uiEventHandler: UiEventHandler,
) : Function3<ColumnScope, Composer, Int, Unit> {

    /**
     * Sends only the UI event. Unlike AddFriendsButtonContent, the empty state reports no CL
     * event.
     */
    private fun onActionClicked(uiEventHandler: UiEventHandler) {
        uiEventHandler.onUiEvent(OnAddFriendsClick)
    }

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke(
        scope: ColumnScope,
        composer: Composer,
        changed: Int,
    ) {
        var dirty = changed
        // If changed carries no scope bits (changed and 14 is 0), the composer is asked about
        // scope and 4 or 2 is ORed in.
        if (changed and 14 == 0) {
            dirty = changed or if (composer.changed(scope)) 4 else 2
        }

        // The body is skipped only when dirty and 91 equals 18 and the composer is skipping. For
        // example, dirty 2 gives 2 and 91 = 2, so the body runs.
        if (dirty and 91 == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // align is a ColumnScope member, so with(scope) is needed to reach it. The alignment
            // is applied before the 12 dp horizontal padding in the chain.
            val actionModifier = with(scope) { Modifier.align(Alignment.CenterHorizontally) }.padding(horizontal = 12.dp)

            invokeComposable(composer) { FriendsEmptyState(
                modifier = actionModifier,
                onAddFriendsClicked = {
                    onActionClicked(uiEventHandler)
                },
            ) }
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
            var index = 0
            if (keyTable == null) {
                keyTable = CharArray(32767)
                var key = 3
                for (i in 0 until 32767) {
                    key = (key + (key xor i) + 101) % 63
                    keyTable!![i] = key.toChar()
                }
            }

            val result = CharArray(s.length)
            val chars = s.toCharArray()
            while (index < s.length) {
                result[index] = (result[index].code + (chars[index].code xor keyTable!![index].code)).toChar()
                index++
            }

            return String(result)
        }
    }
}
