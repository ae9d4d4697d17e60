package catalog

import app.catalog.model.SubGame

/** A game's summary as the legacy games page reads it: id, title, synopsis, images and its sub game. */
data class GameSummary(
    val gameId: Int,
    val title: String,
    val synopsis: String?,
    val images: List<Image>?,
    val details: Details,
) {
    data class Image(val url: String?)

    data class Details(val subGame: SubGame)
}
