/*
 * Adapts a one-string callback into a call of block with the blocked item's player and index; the
 * text is ignored, and a non-BlockedPlayerItem throws.
 */
package app.sections

import social.player.BlockedPlayerItem
import social.player.PlayerListItem
import social.player.SocialPlayer

internal class ItemInvokeAdapter(
    private val block: (SocialPlayer, Int) -> Unit,
    private val item: PlayerListItem,
    private val index: Int
) : Function1<String, Unit> {
    override fun invoke(text: String): Unit = emit(text)

    fun emit(text: String): Unit = block.invoke((item as BlockedPlayerItem).socialPlayer, index)
}
