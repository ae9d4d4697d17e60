package app.games.cards

import com.netflix.games.discovery.models.GraphQLGame

class ItemContentTypeProvider(
    private val items: List<GraphQLGame>
) {
    // Every item uses the default content type
    fun contentTypeAt(index: Int): Any? {
        // Reading the item keeps the bounds check; a null content type means all items share one
        // type.
        items[index]
        return null
    }
}
