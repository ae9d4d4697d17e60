/*
 * Loads one game's detail page from the discovery repository and exposes it as an observable async
 * state. fetchGame moves the state to loading and asks the repository for the game on the
 * view-model coroutine scope. It then flattens the nested query fragments into a
 * GameDetailPageData, with a nested MoreGameDetailsData, a similar-game list and background images
 * built by the private helpers. Missing URLs and titles become empty strings, and any thrown error
 * becomes the failure state.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netflix.games.discovery.uiInfra.api.DiscoveryRepo
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.AdvisoryBoard
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisory
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisoryIcon
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import model.AdvisoryRating
import model.GameSummary
import app.graphql.types.Orientation

/**
 * Parameters:
 *     discoveryRepo (DiscoveryRepo)
 *     gameId (Int)
 *     sharedUUID (String)
 *     sharedMetadataUUID (String?)
 */
@StabilityInferred(parameters = 0)
class GdpViewModel(
    private val discoveryRepo: DiscoveryRepo,
    private val gameId: Int,
    private val sharedUUID: String,
    private val sharedMetadataUUID: String?,
) : ViewModel() {
    /**
     * Starts as Uninitialized and stays there until fetchGame is called. Only this class writes
     * it; outside code reads the read-only state exposed below.
     */
    private val mutableState: MutableStateFlow<Async<GameDetailPageData>> =
        MutableStateFlow(Async.Uninitialized)
    val state: StateFlow<Async<GameDetailPageData>> = mutableState

    fun fetchGame() {
        // This is set before the coroutine starts, so collectors see loading before any result.
        // Each call starts another fetch, and whichever fetch finishes last leaves its state.
        mutableState.value = Async.Loading()
        viewModelScope.launch {
            // Errors from the repository call or from the mapping, such as a missing Android app
            // entry, land in onFailure instead of escaping the coroutine.
            runCatching {
                mapPinotToGdpData(discoveryRepo.getGame(gameId))
            }.onSuccess { data ->
                mutableState.value = Async.Success(data)
            }.onFailure {
                mutableState.value = Async.Fail(it)
            }
        }
    }

    // Icon texts, or the rating description when there are no icons
    internal fun ContentAdvisory.getAdditionalValues(): List<String> {
        // A null or empty icon list falls back to the rating description as a one-item list. Nulls
        // are dropped only afterwards, so icons [null] yield an empty result rather than the
        // description.
        val test = icons?.map { it?.text }?.takeIf { it.isNotEmpty() }
            ?: ratingDescription?.run { listOf(this) }
        return test?.filterNotNull() ?: emptyList()
    }

    /**
     * Arguments are positional, and their order must match the GameDetailPageData constructor.
     * Orientation is PORTRAIT only for an exact PORTRAIT value; anything else, including null,
     * maps to LANDSCAPE.
     */
    private fun mapPinotToGdpData(game: PinotGameDetailPageQuery.Game): GameDetailPageData {
        val contentAdvisory = toContentAdvisory(game.fragments.summary)
        return GameDetailPageData(
            game.fragments.artwork.heroImage?.url ?: "",
            game.fragments.artwork.titleImage?.url ?: "",
            game.fragments.boxArt.image?.url ?: "",
            game.fragments.summary.title ?: "",
            game.fragments.summary.synopsis.longDescription?.text,
            game.fragments.details.keyArt?.url ?: "",
            game.fragments.details.storeIcon?.url ?: "",
            getBackgroundImageUrlList(game),
            getSimilarGamesList(game),
            contentAdvisory,
            contentAdvisory.ratingShortDescription,
            getMoreDetails(game, toContentAdvisory(game.fragments.summary)),
            game.fragments.installInfo.androidApp!!.packageName,
            if (game.fragments.details.orientation == Orientation.PORTRAIT) GameOrientation.PORTRAIT else GameOrientation.LANDSCAPE,
            sharedUUID,
            sharedMetadataUUID,
        )
    }

    private fun getMoreDetails(game: PinotGameDetailPageQuery.Game, contentAdvisory: ContentAdvisory): MoreGameDetailsData {
        // Max players defaults to 1 when device info is absent. The controller flag parses
        // strictly: "true" and "false" give booleans, while a missing value (turned into an empty
        // string) or any other casing gives null.
        return MoreGameDetailsData(
            game.fragments.summary.genres?.firstOrNull()?.name,
            game.fragments.summary.contentAdvisory.rating?.maturityRatingIconUrl,
            contentAdvisory.getAdditionalValues(),
            contentAdvisory.i18nRating,
            contentAdvisory,
            contentAdvisory.ratingShortDescription,
            game.fragments.details.deviceInfo?.supportedInputs,
            game.fragments.details.deviceInfo?.maxPlayers ?: 1,
            game.fragments.details.deviceInfo?.minimumAge,
            game.fragments.details.deviceInfo?.diskSpaceRequired,
            game.fragments.details.sizeInMb?.toString(),
            game.fragments.details.supportedLanguages,
            (game.fragments.details.deviceInfo?.controllerRequired ?: "").toBooleanStrictOrNull(),
            game.fragments.details.developer?.name,
            game.fragments.details.publisher,
            game.fragments.details.releaseYear,
        )
    }

    private fun getSimilarGamesList(game: PinotGameDetailPageQuery.Game): List<SimilarGame> =
        game.fragments.details.similarGames?.map {
            SimilarGame(
                id = it?.simBoxData?.id ?: -1,
                name = it?.simBoxData?.title ?: "",
                type = it?.simBoxData?.genres?.firstOrNull()?.name ?: "",
                boxartUrl = it?.visualImage?.imageTemplate?.url ?: "",
                description = it?.simBoxData?.shortDescription ?: "",
                sharedMetadataUuid = sharedMetadataUUID
            )
        } ?: emptyList()

    private fun getBackgroundImageUrlList(game: PinotGameDetailPageQuery.Game): List<String> =
        when (game.fragments.details.orientation) {
            Orientation.PORTRAIT -> game.fragments.details.portraitImages?.mapNotNull { it.url } ?: emptyList()
            Orientation.LANDSCAPE -> game.fragments.details.landscapeImages?.mapNotNull { it.url } ?: emptyList()
            else -> emptyList()
        }

    companion object {
        /**
         * Returns null when the rating or its board name is missing; otherwise the lookup is
         * delegated to AdvisoryBoard.
         */
        private fun toAdvisoryBoard(gameSummary: AdvisoryRating?) = gameSummary?.boardName?.run { AdvisoryBoard.getAdvisoryBoard(this) }

        /**
         * A missing rating still yields a ContentAdvisory whose fields are null and whose icon
         * list is empty. Each icon's value is stored as text, with null URLs and values becoming
         * empty strings. Fields the query does not supply are filled with null or 0.0f.
         */
        private fun toContentAdvisory(gameSummary: GameSummary) = gameSummary.contentAdvisory.rating.run {
            ContentAdvisory(
                this?.ratingDescription,
                null,
                null,
                null,
                this?.icons?.map { ContentAdvisoryIcon(it?.iconUrl ?: "", it?.value?.toString() ?: "") } ?: emptyList(),
                null,
                toAdvisoryBoard(this),
                this?.ratingLevel?.toString(),
                this?.maturityRatingIconUrl,
                null,
                this?.i18nRating,
                this?.gamePlayType,
                null,
                0.0f,
                0.0f,
                null,
                null,
            )
        }
    }
}
