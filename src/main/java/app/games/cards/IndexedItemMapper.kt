/*
 * Applies a stored transform to the game at an index, passing it both the index and the game.
 */
package app.games.cards

import com.netflix.games.discovery.models.GraphQLGame

class IndexedItemMapper(
    private val transform: (Int, GraphQLGame) -> Any,
    private val items: List<GraphQLGame>
) {
    fun mapItem(index: Int): Any = transform(index, items[index])
}
