/*
 * Adapts a one-string callback into a call of block with the suggested friend's player and index;
 * the text is ignored, and other item types throw.
 */
package app.sections

import social.player.PlayerListItem
import social.player.SocialPlayer
import social.player.SuggestedFriendItem

internal class RowInvokeAdapter(
    private val block: (SocialPlayer, Int) -> Unit,
    private val item: PlayerListItem,
    private val index: Int
) : Function1<String, Unit> {
    override fun invoke(text: String): Unit = emit(text)

    fun emit(text: String): Unit = block.invoke((item as SuggestedFriendItem).socialPlayer, index)
}
