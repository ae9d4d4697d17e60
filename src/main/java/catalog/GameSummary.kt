package catalog

import app.catalog.model.SubGame

/** A game's summary as the legacy games page reads it: id, title, synopsis, images and its sub game, and whether the player marked it a favourite. */
data class GameSummary(
    val gameId: Int,
    val title: String,
    val synopsis: String?,
    val images: List<Image>?,
    val details: Details,
    val isFavorite: Boolean = false,
) {
    data class Image(val url: String?)

    data class Details(val subGame: SubGame)
}
