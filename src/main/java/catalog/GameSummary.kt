package catalog

import app.catalog.model.SubGame

/** A game of the games page: its id, title, synopsis, images, details (its sub-game), entity id, Play Store package and whether it is a favourite. */
data class GameSummary(
    val gameId: Int,
    val title: String,
    val synopsis: String?,
    val images: List<Image>?,
    val details: Details,
    val unifiedEntityId: String,
    val playStoreInfo: PlayStoreInfo?,
    val isFavorite: Boolean = false,
) {
    data class Image(val url: String?)

    data class Details(val subGame: SubGame)

    class PlayStoreInfo(private val packageInfo: PackageInfo?) {
        fun packageInfo(): PackageInfo? = packageInfo
    }

    class PackageInfo(private val packageName: String?) {
        fun packageName(): String? = packageName
    }
}
