/*
 * Adapts a two-argument transform into an index function that first looks up items[index].
 */
package app.sections

import social.player.PlayerListItem

class IndexedItemMapper(
    private val transform: (Int, PlayerListItem) -> Any,
    private val items: List<PlayerListItem>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = transform(index, items[index])
}
