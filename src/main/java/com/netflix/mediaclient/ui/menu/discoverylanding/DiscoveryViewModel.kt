/*
 * Holds the state for a discovery landing screen of games and drives its loading, paging, click
 * handling and impression logging. fetchGamePage loads the first page from the repository using
 * the menu setting's path and replaces the whole view state. fetchMoreSection and
 * fetchMoreGamesForSection then add further sections or section items, using end cursors already
 * held in that state. The click and impression handlers turn entity data into tracking calls on cl
 * and into navigation through AccessServiceRef. The current game title and a logo URL are read
 * from PreferenceStore at construction and written back when a page loads, and onNetworkChange
 * retries the first load when the network returns and nothing is shown.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import core.ApplicationHolder
import com.apollographql.apollo3.exception.ApolloException
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.discrete.Presented
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.pinot.model.ServerElementPageData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.depp.impl.pinot.model.trackingInfo
import com.netflix.games.discovery.cl.DiscoveryCl
import com.netflix.games.discovery.models.GameTrackingInfo
import com.netflix.games.discovery.uiInfra.api.DiscoveryRepo
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.menu.MenuSettingType
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.InternetState
import com.netflix.mediaclient.util.AccessServiceRef
import com.netflix.mediaclient.util.ActivityUtils
import com.netflix.mediaclient.util.PreferenceStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.logging.BaseLogger
import sectionmap.SectionDataBase
import sectionmap.SectionItemSource
import tracking.TrackingInfoUtils

/**
 * The dispatcher parameter is used only for the tracking coroutines launched from the click and
 * impression handlers. Repository calls in the fetch methods run on viewModelScope's own
 * dispatcher.
 */
class DiscoveryViewModel(
    private val repository: DiscoveryRepo,
    private val cl: DiscoveryCl,
    private val menuSettingType: MenuSettingType,
    private val dataProcessingDispatcher: CoroutineDispatcher =
        Dispatchers.Default
) : ViewModel() {

    /**
     * Every completion path of the fetch methods writes IDLE or ERROR into pageLoadingState, so a
     * finished request never leaves the state at LOADING.
     */
    private val discoveryViewStateFlow =
        MutableStateFlow(DiscoveryViewState())
    val discoveryViewState: StateFlow<DiscoveryViewState> = discoveryViewStateFlow.asStateFlow()

    /**
     * Starts as ONLINE and is changed only by onNetworkChange.
     */
    private val internetStateFlow =
        MutableStateFlow(InternetState.ONLINE)
    val internetState: StateFlow<InternetState> = internetStateFlow.asStateFlow()

    /**
     * The initial title is read from PreferenceStore, so a title stored by an earlier load is
     * available before this page loads. When nothing is stored, the default argument is used.
     */
    private val _currentGameFlow =
        MutableStateFlow(
            CurrentGame(
                title = PreferenceStore.getString(
                    ApplicationHolder.application,
                    CurrentGame.qSl(""),
                    ""
                )
            )
        )
    val currentGameState: StateFlow<CurrentGame> = _currentGameFlow.asStateFlow()

    /**
     * Follows the same pattern for the logo URL. fetchGamePage overwrites both the stored value
     * and this flow when the response carries a non-blank artwork URL.
     */
    private val _gamesLogoFlow = MutableStateFlow(PreferenceStore.getString(
        ApplicationHolder.application,
        CurrentGame.qSl(""),
        ""
    ))
    val gamesLogoState: StateFlow<String> = _gamesLogoFlow.asStateFlow()

    /**
     * Each branch gets a fresh impression id from cl.newTrackId() and passes that same id to both
     * the click tracking and the navigation call.
     */
    fun onEntityClicked(entityData: ServerElementEntityData, context: Context) {
        when (entityData) {
            is ServerElementEntityData.AppIconEntityData -> {
                val impressionId = cl.newTrackId()
                val treatment = entityData.entity.pinotAppIconEntityTreatment
                val onPress = treatment?.onPress
                // The GraphQL __typename of the press action selects both the contribution id and
                // the navigation below. A null treatment, onPress or action gives a null tag,
                // which matches no key and falls to the else branches.
                val tag = onPress?.anyAction?.__typename
                val contributionId = when (tag) {
                    CurrentGame.qSl("") -> CurrentGame.qSl("")
                    CurrentGame.qSl("") -> CurrentGame.qSl("")
                    else -> null
                }
                // Tracking is launched on the processing dispatcher, while the navigation below
                // runs synchronously on the caller's thread. Logging and navigation therefore have
                // no fixed order relative to each other.
                viewModelScope.launch(dataProcessingDispatcher) {
                    entityData.trackingInfo?.let { gameTrackingInfo ->
                        TrackingInfoUtils.withContributionId(gameTrackingInfo, contributionId)?.let {
                            cl.logEntitySelected(it)
                            cl.logEntityClicked(impressionId, it)
                        }
                    }
                }
                // A when picks its first matching branch, comparing the tag by string equality.
                when (tag) {
                    CurrentGame.qSl("") -> {
                        viewModelScope.launch(dataProcessingDispatcher) {
                            entityData.trackingInfo?.let {
                                cl.logPlayGame(it)
                            }
                        }
                        // When the entity has no tracking info, a GameTrackingInfo is built from
                        // the game's ids with empty and zero fields. This means
                        // openGameWithTracking always receives a non-null value.
                        treatment?.unifiedEntity?.onGame?.let {
                            AccessServiceRef.openGameWithTracking(
                                context,
                                it.gameId,
                                impressionId,
                                entityData.trackingInfo
                                    ?: GameTrackingInfo(it.gameId, it.unifiedEntityId, "", 0, 0, 0, null)
                            )
                        }
                    }

                    // Opens the sub-game's universal deeplink. If any step of the chain is null,
                    // nothing opens. The title passed along may itself be null.
                    CurrentGame.qSl("") ->
                        treatment?.unifiedEntity?.subGameInfo?.subGame?.universalDeeplink
                            ?.let {
                                AccessServiceRef.openLink(
                                    context,
                                    it,
                                    impressionId,
                                    treatment?.unifiedEntity?.onGame?.title
                                )
                            }

                    // Opens the game by id and unified entity id, without the tracking info passed
                    // in the first branch.
                    CurrentGame.qSl("") ->
                        treatment?.unifiedEntity?.onGame
                            ?.let {
                                AccessServiceRef.openGame(context, it.gameId, impressionId, it.unifiedEntityId)
                            }

                    else -> {
                        // An unmatched tag, including null, is logged at debug with the tag
                        // appended. It then opens the game the same way as the previous branch.
                        Log.d(
                            logTag,
                            CurrentGame.qSl("") + tag
                        )
                        treatment?.unifiedEntity?.onGame
                            ?.let {
                                AccessServiceRef.openGame(context, it.gameId, impressionId, it.unifiedEntityId)
                            }
                    }
                }
            }

            is ServerElementEntityData.BoxShotEntityData -> {
                // The click is logged only when tracking info is present. Navigation to the
                // details screen happens regardless, as long as the entity carries a game.
                val impressionId = cl.newTrackId()
                entityData.trackingInfo?.let { gameTrackingInfo ->
                    Log.d(
                        logTag,
                        CurrentGame.qSl("")
                    )
                    cl.logEntityClicked(impressionId, gameTrackingInfo)
                }
                entityData.game
                    ?.onGame?.let {
                        AccessServiceRef.openDetails(
                            context,
                            it.gameId,
                            impressionId,
                            it.title
                        )
                    }
            }

            is ServerElementEntityData.ArtworkEntityData -> {
                // Handles artwork the same way as box shots: optional click logging, then opening
                // details by game id and title.
                val impressionId = cl.newTrackId()
                entityData.trackingInfo?.let { gameTrackingInfo ->
                    Log.d(
                        logTag,
                        CurrentGame.qSl("")
                    )
                    cl.logEntityClicked(impressionId, gameTrackingInfo)
                }
                entityData.game
                    ?.onGame?.let {
                        AccessServiceRef.openDetails(
                            context,
                            it.gameId,
                            impressionId,
                            it.title
                        )
                    }
            }
        }
    }


    /**
     * App icon impressions are logged asynchronously on the processing dispatcher. Box shot and
     * artwork impressions are sent synchronously as Presented events, and both use AppView.boxArt.
     */
    fun onEntityImpression(entityData: ServerElementEntityData) {
        when (entityData) {
            is ServerElementEntityData.AppIconEntityData -> {

                viewModelScope.launch(dataProcessingDispatcher) {
                    entityData.trackingInfo?.let {
                        cl.logImpression(it)
                    }
                }
            }

            is ServerElementEntityData.BoxShotEntityData -> {
                // The elvis return runs before Presented is constructed, so a null trackingInfo
                // exits the whole function without logging anything.
                Logger.INSTANCE.logEvent(
                    Presented(
                        AppView.boxArt, false, entityData.trackingInfo ?: return
                    )
                )
            }

            is ServerElementEntityData.ArtworkEntityData -> {
                Logger.INSTANCE.logEvent(
                    Presented(
                        AppView.boxArt, false, entityData.trackingInfo ?: return
                    )
                )
            }
        }
    }


    /**
     * Requests the sections that follow the stored end cursor. A null cursor is sent as an empty
     * string, the same cursor fetchGamePage sends for the first request.
     */
    fun fetchMoreSection(pageData: ServerElementPageData.PageData) {
        viewModelScope.launch {
            val result = runCatching {
                val path = menuSettingType.path
                val endCursor = pageData.page.sections?.pageInfo?.endCursor
                val response =
                    repository.getDiscoveryHome(path, endCursor.orEmpty())
                // A response without a home page or section list is turned into an
                // ApolloException, so it goes through the same failure path as a network error.
                response.pinotGamesSdkHomePage?.pinotSectionListPage
                    ?: throw ApolloException(CurrentGame.qSl(""))
            }

            // On failure the existing data is kept and only the loading state is reset, to IDLE
            // rather than ERROR. As a result, onNetworkChange never retries a failed load-more.
            result.exceptionOrNull()?.let { throwable ->
                cl.logError(
                    CurrentGame.qSl("") + throwable
                )
                discoveryViewStateFlow.updateAndGet {
                    it.copy(pageLoadingState = LoadingState.IDLE)
                }
            }

            if (result.isSuccess) {
                val pinotPageData = result.getOrThrow()

                // Wraps the fetched page together with the previous PageData in a new PageData.
                // processPageData is not applied here, so later pages never change the current
                // game.
                discoveryViewStateFlow.update {
                    it.copy(
                        data = ServerElementPageData.PageData(
                            pinotPageData,
                            it.data
                        ), pageLoadingState = LoadingState.IDLE
                    )
                }

            }
        }
    }

    /**
     * Only sections that implement SectionItemSource are paged. For any other section, no request
     * is made and the view state is left untouched.
     */
    fun fetchMoreGamesForSection(sectionData: ServerElementSectionData) {
        (sectionData as? SectionItemSource)?.let {
            viewModelScope.launch {
                // The assignment compiles as an implicit upcast. From this value, sectionEdgeId
                // identifies the section for the request and row gives its index in the page's
                // sections list.
                val sectionDataBase: SectionDataBase = sectionData
                val result = runCatching {
                    val sectionPath = sectionDataBase.sectionEdgeId
                    val endCursor = it.endCursor.orEmpty()
                    val response =
                        repository.getSectionEdge(sectionPath, endCursor)
                    response
                }

                // Uses the same failure handling as fetchMoreSection: data is kept and the loading
                // state returns to IDLE.
                result.exceptionOrNull()?.let { throwable ->
                    cl.logError(
                        CurrentGame.qSl("") + throwable
                    )
                    discoveryViewStateFlow.updateAndGet {
                        it.copy(pageLoadingState = LoadingState.IDLE)
                    }
                }

                if (result.isSuccess) {
                    val pinotSectionData = result.getOrThrow()

                    // Builds a new DiscoveryViewState from only the data and the loading state, so
                    // any other fields take their constructor defaults. If no page is loaded, data
                    // stays null.
                    discoveryViewStateFlow.update { discoveryViewState ->
                        DiscoveryViewState(
                            discoveryViewState.data?.let { pageData ->
                                val sectionIndex = sectionDataBase.row
                                // Only the requested section gets the newly loaded items and cursor
                                ServerElementPageData.PageData(
                                    pageData.page,
                                    pageData.sections.mapIndexed { index, oldSection ->
                                        if (index == sectionIndex) {
                                            // For the three paged section kinds, this swaps in the
                                            // response data, keeps the items shown so far as
                                            // previousItems and takes the new end cursor from the
                                            // matching section in the response. For example, with
                                            // row 2, only sections[2] changes while every other
                                            // index passes through unchanged. A null cursor is
                                            // stored as null and is sent as an empty string on the
                                            // next call.
                                            when (oldSection) {
                                                is ServerElementSectionData.GalleryItemSectionData -> {
                                                    oldSection.copy(
                                                        data = pinotSectionData,
                                                        previousItems = oldSection.items,
                                                        endCursor = pinotSectionData.pinotGallerySection
                                                            ?.entities?.pinotEntityConnection?.pageInfo?.endCursor
                                                    )
                                                }

                                                is ServerElementSectionData.CarouselSectionData -> {
                                                    oldSection.copy(
                                                        data = pinotSectionData,
                                                        previousItems = oldSection.items,
                                                        endCursor = pinotSectionData.pinotCarouselSection
                                                            ?.entities?.pinotEntityConnection?.pageInfo?.endCursor
                                                    )
                                                }

                                                is ServerElementSectionData.ListItemSectionData -> {
                                                    oldSection.copy(
                                                        data = pinotSectionData,
                                                        previousItems = oldSection.items,
                                                        endCursor = pinotSectionData.pinotListSection
                                                            ?.entities?.pinotEntityConnection?.pageInfo?.endCursor
                                                    )
                                                }

                                                else -> oldSection
                                            }
                                        } else {
                                            oldSection
                                        }
                                    }
                                )
                            },
                            LoadingState.IDLE
                        )
                    }
                }
            }
        }
            ?: DiscoveryViewState(
                pageLoadingState = LoadingState.IDLE
            )
    }

    /**
     * Replaces the whole state with LOADING before the request starts, discarding any data already
     * shown. The empty cursor asks for the first page.
     */
    fun fetchGamePage() {
        cl.startPageLoad()
        discoveryViewStateFlow.update {
            DiscoveryViewState(pageLoadingState = LoadingState.LOADING)
        }
        viewModelScope.launch {
            val result = runCatching {
                val pageId =
                    menuSettingType.path
                val response =
                    repository.getDiscoveryHome(pageId, "")
                response
            }
            // A failure leaves the state at ERROR with null data, which is exactly the case
            // onNetworkChange treats as retryable.
            result.exceptionOrNull()
                ?.let { throwable ->
                    cl.logError(
                        CurrentGame.qSl("") + throwable
                    )
                    discoveryViewStateFlow.updateAndGet {
                        DiscoveryViewState(pageLoadingState = LoadingState.ERROR)
                    }
                }
            if (result.isSuccess) {
                val depPinotGraphQLResult = result.getOrThrow()

                // A response that lacks the home page or section list is not thrown; it is handled
                // below as a separate error.
                val pinotPageData = depPinotGraphQLResult.pinotGamesSdkHomePage?.pinotSectionListPage?.let {
                    ServerElementPageData.PageData(it)
                }

                if (pinotPageData == null) {
                    cl.logError(
                        CurrentGame.qSl("")
                    )
                    discoveryViewStateFlow.updateAndGet {
                        DiscoveryViewState(pageLoadingState = LoadingState.ERROR)
                    }
                } else {
                    // processPageData runs before the new state is stored, so currentGameState is
                    // updated before discoveryViewState.
                    discoveryViewStateFlow.updateAndGet {
                        DiscoveryViewState(
                            processPageData(pinotPageData),
                            LoadingState.IDLE
                        )
                    }
                }

                // Only the first global asset's artwork is considered, and this runs whether or
                // not the page was found. A missing or blank URL leaves both the stored logo and
                // the flow unchanged.
                depPinotGraphQLResult.globalAssets?.firstOrNull()?.artwork?.url?.let {
                    if (it.isNotBlank()) {
                        PreferenceStore.putString(
                            ApplicationHolder.application,
                            CurrentGame.qSl(""),
                            it
                        )
                        _gamesLogoFlow.updateAndGet { _ -> it }
                    }
                }
            }
        }
    }

    // Takes the current game from the page's first single-item section and stores its title
    private fun processPageData(pageData: ServerElementPageData.PageData): ServerElementPageData.PageData {
        (pageData.sections.firstOrNull() as? ServerElementSectionData.SingleItemSectionData)?.let { singleItemData ->
            val defaultGameTitle: String? =
                singleItemData.data.pinotSingleItemSection?.entity?.onGame?.title
                    ?.also { gameTitle ->
                        runCatching {
                            // A failure while storing the title is caught and logged at debug. The
                            // title is still used for the update below.
                            PreferenceStore.putString(
                                ApplicationHolder.application,
                                CurrentGame.qSl(""),
                                gameTitle
                            )
                        }.exceptionOrNull()?.let { throwable ->
                            Log.d(logTag, CurrentGame.qSl("") + throwable)
                        }
                    }
            // If the section has no game title, the previous title is kept but the single-item
            // data is still replaced. If the first section is not a single-item section, this flow
            // is not touched at all.
            _currentGameFlow.update { currentGame ->
                CurrentGame(defaultGameTitle ?: currentGame.title, singleItemData)
            }
        }

        // Returns its input unchanged; the method is called only for its effects on the current
        // game and the stored title.
        return pageData
    }

    override fun onCleared()
    {}

    /**
     * When the network is available, the first load is retried only if nothing has loaded yet
     * (INITIAL) or the last full load failed with no data. For example, ERROR with null data
     * triggers fetchGamePage and then ONLINE. When the network is unavailable, OFFLINE is shown
     * only if there is no data, so a screen with content stays ONLINE.
     */
    fun onNetworkChange(context: Context) {
        viewModelScope.launch {
            if (ActivityUtils.isNetworkAvailable(context)) {
                if (discoveryViewState.value.pageLoadingState == LoadingState.INITIAL || (discoveryViewState.value.pageLoadingState == LoadingState.ERROR && discoveryViewState.value.data == null)) {
                    fetchGamePage()
                }
                internetStateFlow.update { InternetState.ONLINE }
            } else {
                internetStateFlow.update {
                    if (discoveryViewState.value.data == null) InternetState.OFFLINE else InternetState.ONLINE
                }
            }
        }
    }

    companion object : BaseLogger(CurrentGame.qSl(""))
}
