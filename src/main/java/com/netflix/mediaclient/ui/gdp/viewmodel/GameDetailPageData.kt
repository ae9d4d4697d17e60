package com.netflix.mediaclient.ui.gdp.viewmodel

import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisory

/** What the game details page shows of one game. */
data class GameDetailPageData(
    val heroImageUrl: String,
    val titleImageUrl: String,
    val boxArtUrl: String,
    val title: String,
    val synopsis: String?,
    val keyArtUrl: String,
    val storeIconUrl: String,
    val backgroundImageUrls: List<String>,
    val similarGames: List<SimilarGame>,
    val contentAdvisory: ContentAdvisory,
    val ratingText: String?,
    val moreDetails: MoreGameDetailsData,
    val packageName: String,
    val orientation: GameOrientation,
    val sharedUUID: String,
    val sharedMetadataUUID: String?,
) {
    companion object {
        /** The page's hidden-string decoder; with no key it returns its input. */
        @JvmStatic
        fun decodeString(value: String): String = value
    }
}

/** The rows of the page's "more details" list. */
data class MoreGameDetailsData(
    val genre: String?,
    val certification: String?,
    val certificationDescriptions: List<String>?,
    val certificationContentDescription: String?,
    val advisory: ContentAdvisory,
    val certificationDescription: String?,
    val modes: List<String?>?,
    val maxNumberOfPlayers: Int?,
    val minNumberOfPlayers: Int?,
    val connectivityRequirements: String?,
    val compatibilityRequirements: String?,
    val allLanguages: List<String?>?,
    val controllerSupport: Boolean?,
    val developer: String?,
    val version: String?,
    val releaseYear: Int?,
)

/** A game shown beside this one. */
data class SimilarGame(
    val id: Int,
    val name: String,
    val type: String,
    val boxartUrl: String,
    val description: String,
    val sharedMetadataUuid: String?,
)

/** The orientation the game is played in. */
enum class GameOrientation { PORTRAIT, LANDSCAPE }
