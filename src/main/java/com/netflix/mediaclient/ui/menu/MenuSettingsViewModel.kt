/*
 * Drives the in-game menu screen: it loads profiles, social counts, achievement counts, About
 * details and a paged list of discovery game sections, and exposes them as LiveData and StateFlow
 * fields for the UI to observe. Most work is launched in viewModelScope on the IO dispatcher, and
 * results come back on the main dispatcher before UI state is written. User actions arrive either
 * as direct calls or as UiEvents through the shared handler, and most end by posting one Event to
 * navigateTo, which the screen reads to navigate, close or show an error. onNetworkChange is the
 * main refresh trigger: it reloads profile, visibility, social and achievement data each time the
 * network comes back.
 */
package com.netflix.mediaclient.ui.menu

import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.games.discovery.cl.DiscoveryCl
import com.netflix.games.discovery.models.GameTrackingInfo
import com.netflix.games.discovery.models.GraphQLGame
import com.netflix.games.discovery.network.DiscoveryPageResult
import com.netflix.games.discovery.network.DiscoverySectionResult
import com.netflix.games.discovery.uiInfra.api.DiscoveryRepo
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.models.OnlineVisibilitySetting
import com.netflix.games.social.ui.models.OnlineVisibilitySettingWrapper
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.SingleLiveEvent
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.menu.menu2.MenuUiEvent
import app.catalog.model.SubGame
import gamepackage.EmptyGamePackage
import gamepackage.GamePackageInfo
import gamepackage.StringCipher
import app.logging.BaseLogger
import status.StatusCodes
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds the logic for the menu
 */
class MenuSettingsViewModel(
    private val repository: MenuRepository,
    private val achievementsRepo: AchievementsRepo,
    private val discoveryRepo: DiscoveryRepo,
    internal val discoveryCl: DiscoveryCl,
    private val socialRepo: SocialRepo,
    private val dataProcessingDispatcher: CoroutineDispatcher = Dispatchers.Default,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
) : ViewModel(), GamePageViewModel {

    /**
     * Every navigation, close, loading and error outcome in this class is posted here, and the
     * screen reads it through getNavigateTo.
     */
    private val navigateTo = SingleLiveEvent<MenuSettingsViewModel.Event>()
    /**
     * Always changed together with mutableCurrentProfile in setCurrentProfile, so the synchronous
     * getter and the flow agree; both start as null.
     */
    private var currentProfile: UserProfile? = null
    private val mutableCurrentProfile = MutableStateFlow(currentProfile)
    val currentProfileState: StateFlow<UserProfile?> = mutableCurrentProfile.asStateFlow()

    // LiveData
    private val profiles = MutableLiveData<List<UserProfile>>()
    /**
     * Can be posted twice per fetchAboutGameInfo call: first with an empty ESN, then with the real
     * one.
     */
    private val aboutGame = MutableLiveData<MenuAboutGame>()
    /**
     * Internal, and the collector started in fetchAchievementCount is given this view model.
     */
    internal val achievementCount = MutableLiveData<AchievementCount>()

    // StateFlows Compose
    private val mutableGamePageState = MutableStateFlow(GamePageState())
    /**
     * Read-only view handed out by the gamePageState override.
     */
    private val gamePageStateFlow: StateFlow<GamePageState> = mutableGamePageState.asStateFlow()
    /**
     * Starts true; it is cleared only by handleProfilesListResponse on its non-closing path or by
     * setLoadingForCompose.
     */
    private val loadingState = MutableStateFlow(value = true)
    /**
     * Starts true; onNetworkChange writes it, and tryEmit on a MutableStateFlow does not fail.
     */
    private val hasNetwork = MutableStateFlow(true)
    /**
     * Null until a visibility fetch succeeds, and reset to null when a fetch fails or the setting
     * maps to no wrapper.
     */
    private val mutableOnlineVisibilitySetting = MutableStateFlow<OnlineVisibilitySettingWrapper?>(null)

    /**
     * Returns the invite counts
     */
    val invitesCount: StateFlow<Int> by lazy {
        // Lazy, so the upstream flow is only built on first read; WhileSubscribed(5000) keeps it
        // running for 5 seconds after the last collector leaves, and readers see 0 until the first
        // value arrives.
        socialRepo.observeInvitesCount()
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(stopTimeoutMillis = 5000),
                initialValue = 0,
            )
    }

    /**
     * Returns the available friends count
     */
    val availableFriendsCount: StateFlow<Int> by lazy {
        // Built the same way as invitesCount: lazy, shared for 5 seconds after the last collector,
        // and 0 before the first value.
        socialRepo.observeAvailableFriendsCount()
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(stopTimeoutMillis = 5000),
                initialValue = 0,
            )
    }

    /**
     * Reloads profiles, social data and achievements when the network is back
     */
    fun onNetworkChange(hasNetwork: Boolean) {
        // The new state is recorded before the check, so observers also see the offline state even
        // though nothing reloads then.
        this.hasNetwork.tryEmit(hasNetwork)
        // Only a true value reloads; each of the four calls launches its own coroutine, so they
        // run concurrently and finish in no fixed order.
        if (hasNetwork) {
            refreshProfilesListAsync()
            fetchOnlineVisibilitySetting()
            fetchSocials()
            fetchAchievementCount()
        }
    }

    /**
     * Event telling us what to do when a menu item is clicked
     */
    private val uiEventHandler = object : UiEventHandler {
        // Maps each menu UiEvent to the matching open method, and the two back actions of
        // BaseUiEvent to closing the menu.
        override fun onUiEvent(event: UiEvent) {
            when (event) {
                is MenuUiEvent -> {
                    when (event) {
                        MenuUiEvent.OpenAccountSettings -> openAccountSetting()
                        MenuUiEvent.OpenGameHandle -> openGameHandle()
                        MenuUiEvent.OpenOnlineVisibility -> openOnlineVisibility()
                        MenuUiEvent.OpenCalreVel -> openCalreVel()
                        MenuUiEvent.OpenCommunityGuidelines -> openCommunityGuidelines()
                        MenuUiEvent.MenuItemAchievementsClicked -> onAchievements()
                        MenuUiEvent.MenuItemFriendsClicked -> openFriends()
                        MenuUiEvent.OpenProfileSelector -> openProfileSelector()
                        MenuUiEvent.SignOut -> openSignOut()
                        MenuUiEvent.OpenHelp -> openHelp()
                    }
                }
                is BaseUiEvent -> {
                    when (event) {
                        // Both back-to-game and back-navigation close the menu the same way.
                        BaseUiEvent.BackToGame -> navigateTo.postValue(MenuSettingsViewModel.Event.Close)
                        BaseUiEvent.NavigationBack -> navigateTo.postValue(MenuSettingsViewModel.Event.Close)
                        // Refresh, RetryConnectivity and CloseErrorDialog are accepted here but
                        // trigger nothing.
                        BaseUiEvent.Refresh -> {}
                        BaseUiEvent.RetryConnectivity -> {}
                        is BaseUiEvent.CloseErrorDialog -> {}
                    }
                }
            }
        }
    }

    /**
     * Used as a hook to catch exceptions in the CoroutineScope
     */
    private val exceptionHandler = MenuSettingsViewModelExceptionHandler(CoroutineExceptionHandler)

    /**
     * The About section content
     */
    fun fetchAboutGameInfo(context: Context) {
        // These three values are read synchronously on the calling thread; only the ESN lookup
        // below moves to IO.
        val ngpUserVersion = repository.getNgpUserVersion()
        val versionName = repository.getGameAppVersion(context)
        val versionCode = repository.getGameAppBuildVersion(context)

        // Posted at once with an empty ESN so the About section can show the version data before
        // the ESN lookup finishes.
        aboutGame.postValue(
            MenuAboutGame(
                "",
                ngpUserVersion,
                versionName,
                versionCode,
            ),
        )

        // This is the only launch in this class that installs exceptionHandler.
        viewModelScope.launch(context = ioDispatcher + exceptionHandler) {
            val esn = repository.getEsn()

            // The second post replaces the first value, now including the ESN.
            withContext(context = mainDispatcher) {
                aboutGame.postValue(
                    MenuAboutGame(
                        esn,
                        ngpUserVersion,
                        versionName,
                        versionCode,
                    ),
                )
            }
        }
    }

    /**
     * Creates an auto-login token and opens the resulting URL in the app
     */
    fun fetchAutoLoginTokenAndOpenUrlInApp(
        launchGamesUrlIntent: (url: String) -> Unit,
        onTaskFinished: () -> Unit,
    ) {
        // The token is created on IO; the URL is then opened and the caller notified on the main
        // dispatcher.
        viewModelScope.launch(context = ioDispatcher) {
            val authResult = repository.createAutoLoginToken()

            withContext(context = mainDispatcher) {
                // onTaskFinished is called right after openAutoLoginUrl returns, on the main
                // dispatcher.
                openAutoLoginUrl(authResult, launchGamesUrlIntent) {}
                onTaskFinished()
            }
        }
    }

    /**
     * Collects the amount of achievements for a user.
     */
    fun fetchAchievementCount() {
        // collect suspends until the flow ends or viewModelScope is cancelled, and each call
        // starts another collector.
        viewModelScope.launch(context = ioDispatcher) {
            achievementsRepo.observeAchievementCount().collect(AchievementCountCollector(this@MenuSettingsViewModel))
        }
    }

    /**
     * Open achievements screen
     */
    fun onAchievements() {
        navigateTo.postValue(MenuSettingsViewModel.Event.OpenAchievements)
    }

    //region profiles

    /**
     * Get when is attempting to refresh
     */
    fun isLoading(): StateFlow<Boolean> = loadingState

    /**
     * Get when the network state changes
     */
    fun getHasNetwork(): StateFlow<Boolean> = hasNetwork

    /**
     * Holds only non-kids profiles, because handleProfilesListResponse filters them before
     * posting.
     */
    fun getProfiles(): LiveData<List<UserProfile>> {
        return profiles
    }

    /**
     * GamePageViewModel's page state, backed by mutableGamePageState.
     */
    override val gamePageState: StateFlow<GamePageState>
        get() = gamePageStateFlow

    /**
     * Each call wraps the same underlying flow in a new read-only view.
     */
    fun getOnlineVisibilitySettingState(): StateFlow<OnlineVisibilitySettingWrapper?> =
        mutableOnlineVisibilitySetting.asStateFlow()

    /**
     * runCatching turns any exception from the repository call into a failure result, so a failed
     * fetch clears the setting to null instead of ending the coroutine with an error.
     */
    private fun fetchOnlineVisibilitySetting() {
        viewModelScope.launch(context = ioDispatcher) {
            val onlineVisibilitySetting = runCatching {
                socialRepo.getOnlineVisibilitySetting()
            }

            onlineVisibilitySetting.onSuccess {
                mutableOnlineVisibilitySetting.tryEmit(
                    onlineVisibilitySettingToWrapper(it),
                )
            }
            onlineVisibilitySetting.onFailure {
                mutableOnlineVisibilitySetting.tryEmit(null)
            }
        }
    }

    /**
     * Invites and friends are refreshed in two independent coroutines so they run in parallel; no
     * result is read here.
     */
    private fun fetchSocials() {
        viewModelScope.launch(context = ioDispatcher) {
            socialRepo.refreshInvites()
        }
        viewModelScope.launch(context = ioDispatcher) {
            socialRepo.refreshFriends()
        }
    }

    /**
     * Maps the setting to its wrapper, adding the current game title where the setting needs it
     */
    private suspend fun onlineVisibilitySettingToWrapper(
        setting: OnlineVisibilitySetting?,
    ): OnlineVisibilitySettingWrapper? = when (setting) {
        // Only the visible variant needs the game title, fetched through a suspend repository
        // call; a null setting or any other value maps to null.
        OnlineVisibilitySetting.GAME_TITLE_VISIBLE ->
            OnlineVisibilitySettingWrapper.WithGameTitle(repository.getCurrentGameTitle())
        OnlineVisibilitySetting.GAME_TITLE_HIDDEN -> OnlineVisibilitySettingWrapper.WithoutGameTitle
        else -> null
    }

    /**
     * Loads more games
     */
    override fun fetchMoreGamesForSection(fetchParams: FetchMoreGamesBySectionParams) {
        // Destructured by component order into target uid, section cursor, games count and
        // discovery uid; a null discovery uid is sent as an empty string.
        val (targetUid, sectionCursor, gamesCount, discoveryUid) = fetchParams

        // The matching section is marked LOADING synchronously, before the request starts, so the
        // UI shows progress at once.
        mutableGamePageState.update { state ->
            val updatedSectionsStates = updateTargetGameSectionStateToLoading(
                sectionStates = state.gameSectionsStates,
                targetSectionCursor = sectionCursor,
            )
            state.copy(gameSectionsStates = updatedSectionsStates)
        }

        // No dispatcher is given, so this runs on viewModelScope's default main dispatcher.
        viewModelScope.launch {
            val sectionResponse = discoveryRepo.getDiscoverySection(sectionCursor, discoveryUid.orEmpty())

            // The response is applied to the state current at that moment, not to a copy taken
            // before the request, so changes made meanwhile to other sections are kept.
            mutableGamePageState.update { state ->
                val updatedSectionsStates = updateTargetGameSectionStatesFromResponse(
                    pageResponse = sectionResponse,
                    oldSectionsStates = state.gameSectionsStates,
                    targetSectionCursor = sectionCursor,
                    targetGameNumberForImpressionTracking = gamesCount,
                    targetUid = targetUid,
                )
                state.copy(gameSectionsStates = updatedSectionsStates)
            }
        }
    }

    /**
     * Matches by sectionCursor, so every section with that cursor becomes LOADING and all others
     * are returned unchanged; an empty list gives an empty list.
     */
    @VisibleForTesting
    internal fun updateTargetGameSectionStateToLoading(
        sectionStates: List<GameSectionState>,
        targetSectionCursor: String,
    ): List<GameSectionState> = sectionStates.map { state ->
        if (state.data.sectionCursor == targetSectionCursor) {
            state.copy(loadingState = LoadingState.LOADING)
        } else {
            state
        }
    }

    /**
     * On failure it logs and marks the target section ERROR; on success the section merge runs on
     * dataProcessingDispatcher rather than the caller's thread.
     */
    private suspend fun updateTargetGameSectionStatesFromResponse(
        pageResponse: DiscoverySectionResult,
        oldSectionsStates: List<GameSectionState>,
        targetSectionCursor: String,
        targetGameNumberForImpressionTracking: Int,
        targetUid: String,
    ): List<GameSectionState> = when (pageResponse) {
        is DiscoverySectionResult.Failure -> {
            // The log line joins decodeString results with the failure status and error message.
            discoveryCl.logError(
                "${decodeString("")}${pageResponse.status}${decodeString("")}${pageResponse.errorMessage}",
            )
            // Only sections whose cursor matches the request are set to ERROR; the rest keep their
            // state.
            oldSectionsStates.map { state ->
                if (state.data.sectionCursor == targetSectionCursor) {
                    state.copy(loadingState = LoadingState.ERROR)
                } else {
                    state
                }
            }
        }
        is DiscoverySectionResult.Success -> withContext(dataProcessingDispatcher) {
            // MenuSettingsViewModelUpdateSections is built from all the inputs, then invoked with
            // the CoroutineScope that withContext provides, and its result becomes the new section
            // list.
            MenuSettingsViewModelUpdateSections(
                targetUid, targetSectionCursor, pageResponse, targetGameNumberForImpressionTracking, this@MenuSettingsViewModel, oldSectionsStates,
            )(this)
        }
    }

    /**
     * The fetch is tracked before any state changes.
     */
    override fun fetchGamePage() {
        discoveryCl.trackGamePageFetch()

        // The whole state is replaced, not copied, so a refetch drops all earlier sections and
        // shows only the page-level LOADING state.
        mutableGamePageState.update {
            GamePageState(pageStatus = LoadingState.LOADING)
        }

        viewModelScope.launch {
            val pageResponse = discoveryRepo.getDiscoveryPage()

            // The built state replaces whatever is current when the response arrives.
            mutableGamePageState.update {
                buildNewGamePageState(pageResponse)
            }
        }
    }

    /**
     * A failure gives a bare ERROR page with no sections; a success is turned into page state on
     * dataProcessingDispatcher.
     */
    @VisibleForTesting
    internal suspend fun buildNewGamePageState(
        pageResponse: DiscoveryPageResult,
    ): GamePageState = when (pageResponse) {
        is DiscoveryPageResult.Failure -> {
            discoveryCl.logError(
                "${decodeString("")}${pageResponse.status}${decodeString("")}${pageResponse.errorMessage}",
            )
            GamePageState(pageStatus = LoadingState.ERROR)
        }
        is DiscoveryPageResult.Success -> withContext(dataProcessingDispatcher) {
            newGamePageState(pageResponse)
        }
    }

    /**
     * The same sharedMetadataUUID is sent to trackGameSelected and put into the posted event, so
     * the selection log and the navigation share one id.
     */
    override fun onGameClicked(graphQLGame: GraphQLGame) {
        discoveryCl.trackGameClick(graphQLGame.trackingInfo)
        val sharedMetadataUUID = discoveryCl.getSharedMetadataUUID()
        discoveryCl.trackGameSelected(
            sharedMetadataUUID,
            graphQLGame.trackingInfo,
        )

        // Any null along the chain falls back to EmptyGamePackage, and a present package name is
        // wrapped in GamePackageInfo.
        val playAPKPackageInfoData = graphQLGame
            .playStoreInfo
            ?.packageInfo()
            ?.packageName()
            ?.let(::GamePackageInfo)
            ?: EmptyGamePackage

        // A package name leads to OpenGameOrInPlayStore, with a deeplink only when subGame is a
        // SubGame; otherwise OpenGameDetails is used. For example, a game with null playStoreInfo
        // becomes EmptyGamePackage and opens its details by gameId.
        val event = when (playAPKPackageInfoData) {
            is GamePackageInfo -> MenuSettingsViewModel.Event.OpenGameOrInPlayStore(
                gamePackageName = playAPKPackageInfoData.gamePackageName,
                sharedMetadataUUID = sharedMetadataUUID,
                universalDeeplink = when (val subGame = graphQLGame.subGame) {
                    is SubGame -> subGame.universalDeeplink
                    else -> null
                },
            )
            is EmptyGamePackage -> MenuSettingsViewModel.Event.OpenGameDetails(
                gameId = graphQLGame.gameId,
                sharedMetadataUUID = sharedMetadataUUID,
                unifiedEntityId = graphQLGame.unifiedEntityId,
                trackingInfo = graphQLGame.trackingInfo,
            )
            else -> MenuSettingsViewModel.Event.OpenGameDetails(
                gameId = graphQLGame.gameId,
                sharedMetadataUUID = sharedMetadataUUID,
                unifiedEntityId = graphQLGame.unifiedEntityId,
                trackingInfo = graphQLGame.trackingInfo,
            )
        }
        navigateTo.postValue(event)
    }

    /**
     * Impressions are only forwarded to tracking; no state changes.
     */
    override fun onGameImpression(gameTrackingInfo: GameTrackingInfo) {
        discoveryCl.trackGameImpression(gameTrackingInfo)
    }

    /**
     * Open account settings screen
     */
    fun openAccountSetting() {
        // Like the other open methods below, this only posts an Event; the screen does the
        // navigation.
        navigateTo.postValue(MenuSettingsViewModel.Event.OpenAccountSetting)
    }

    /**
     * Open game handle screen
     */
    fun openGameHandle() {
        navigateTo.postValue(MenuSettingsViewModel.Event.OpenGameHandle)
    }

    /**
     * Open Online Visibility screen
     */
    fun openOnlineVisibility() {
        navigateTo.postValue(MenuSettingsViewModel.Event.OpenOnlineVisibility)
    }

    /**
     * Open Friends screen
     */
    fun openFriends() {
        navigateTo.postValue(MenuSettingsViewModel.Event.OpenFriends)
    }

    /**
     * Open Blocked Players screen
     */
    fun openCalreVel() {
        navigateTo.postValue(MenuSettingsViewModel.Event.OpenCalreVel)
    }

    /**
     * Open Community Guidelines
     */
    fun openCommunityGuidelines() {
        navigateTo.postValue(MenuSettingsViewModel.Event.OpenCommunityGuidelines)
    }

    /**
     * Open Profile Selector screen
     */
    fun openProfileSelector() {
        navigateTo.postValue(MenuSettingsViewModel.Event.OpenProfileSelector)
    }

    /**
     * Open Sign out screen
     */
    fun openSignOut() {
        navigateTo.postValue(MenuSettingsViewModel.Event.SignOut)
    }

    /**
     * Open Help screen
     */
    fun openHelp() {
        navigateTo.postValue(MenuSettingsViewModel.Event.OpenHelp)
    }

    /**
     * Calls the repository to logout the user
     */
    fun logout() {
        // Logout runs on IO, and its status is handled on the main dispatcher.
        viewModelScope.launch(context = ioDispatcher) {
            val status = repository.logout()

            withContext(context = mainDispatcher) {
                // The status message is passed separately so it can travel with the error event.
                handleLogoutResponse(status, status.message)
            }
        }
    }

    /**
     * Success closes the menu; any other status posts ShowLogoutError carrying the status and
     * message.
     */
    internal fun handleLogoutResponse(status: Status, message: String?) {
        if (status.isSuccess()) {
            navigateTo.postValue(MenuSettingsViewModel.Event.Close)
        } else {
            navigateTo.postValue(MenuSettingsViewModel.Event.ShowLogoutError(status, message))
        }
    }

    /**
     * Loading is posted right after the refresh is launched, so it always comes before the
     * refresh's own outcome.
     */
    fun refreshProfilesList() {
        refreshProfilesListAsync()

        // Momentary loading event while the profiles refresh
        navigateTo.postValue(MenuSettingsViewModel.Event.Loading)
    }

    /**
     * Refreshing the profiles on a background thread
     */
    fun refreshProfilesListAsync() {
        // The refresh runs on IO, and its status is handled on the main dispatcher.
        viewModelScope.launch(context = ioDispatcher) {
            val status = repository.refreshProfiles()

            withContext(context = mainDispatcher) {
                handleRefreshProfilesResponse(status)
            }
        }
    }

    /**
     * On success this chains into fetchProfilesList, so a refresh makes two repository trips:
     * refresh, then read.
     */
    internal fun handleRefreshProfilesResponse(status: Status) {
        if (status.isSuccess()) {
            fetchProfilesList()
        } else {
            navigateTo.postValue(MenuSettingsViewModel.Event.ShowRefreshProfilesError)
        }
    }

    /**
     * Calls the repository to get the list of [UserProfile]s they have access to
     */
    fun fetchProfilesList() {
        // The list is read on IO and handed to handleProfilesList on the main dispatcher.
        viewModelScope.launch(context = ioDispatcher) {
            val result = repository.getProfilesList()

            withContext(context = mainDispatcher) {
                handleProfilesList(result)
            }
        }
    }

    /**
     * Shows the non-kids profiles, or closes the menu for the closing status
     */
    internal fun handleProfilesListResponse(
        status: Status?,
        profileList: List<UserProfile>,
        profile: UserProfile?,
    ) {
        // A null status never equals CLOSE_MENU, so it takes the publishing branch.
        if (StatusCodes.CLOSE_MENU == status) {
            navigateTo.postValue(MenuSettingsViewModel.Event.Close)
        } else {
            // The current profile is stored as given, while kids profiles are removed only from
            // the published list; for example, adult and kids profiles publish just the adult one.
            setCurrentProfile(profile)
            profiles.postValue(profileList.filter { !it.isKidsProfile() })
            // Loading ends only after the profile and list have been posted.
            loadingState.tryEmit(false)
        }
    }

    //endregion

    /**
     * Sets the current profile
     */
    fun setCurrentProfile(currentProfile: UserProfile?) {
        // The field serves getCurrentProfile synchronously, and the flow assignment notifies
        // collectors; a value equal to the current one emits nothing.
        this.currentProfile = currentProfile

        // Set value and notify listeners
        mutableCurrentProfile.value = currentProfile
    }

    /**
     * Returns the current profile
     */
    fun getCurrentProfile(): UserProfile? = currentProfile

    /**
     * Logs the continue command and closes the menu
     */
    fun onContinueToPlay(appView: AppView, commandValue: CommandValue) {
        // The command is logged before the menu is closed.
        discoveryCl.logCommand(appView, commandValue)
        navigateTo.postValue(MenuSettingsViewModel.Event.Close)
    }

    /**
     * Get the about section content
     */
    fun getAboutGame(): LiveData<MenuAboutGame> = aboutGame

    /**
     * Get the achievement count
     */
    fun getAchievementCount(): LiveData<AchievementCount> = achievementCount

    /**
     * Get how to navigate away from this screen
     */
    fun getNavigateTo(): SingleLiveEvent<MenuSettingsViewModel.Event> {
        // Returns the same instance each time, so every observer sees the same Events.
        return navigateTo
    }

    /**
     * Returns the same handler instance on every call.
     */
    fun getUiEventHandler(): UiEventHandler = uiEventHandler

    /**
     * Cleans up after this viewModel
     */
    override fun onCleared() {
        // The repository is cleared after the base class cleanup.
        super.onCleared()

        repository.clear()
    }

    /**
     * Lets a Compose screen set the loading flag directly, outside the profile flow that normally
     * clears it.
     */
    fun setLoadingForCompose(isLoading: Boolean) {
        loadingState.tryEmit(isLoading)
    }

    /**
     * Event telling us what to do from the screen
     */
    sealed class Event {
        object OpenAccountSetting : MenuSettingsViewModel.Event()
        object OpenAchievements : MenuSettingsViewModel.Event()
        object OpenCalreVel : MenuSettingsViewModel.Event()
        object OpenCommunityGuidelines : MenuSettingsViewModel.Event()
        object Close : MenuSettingsViewModel.Event()
        object OpenFriends : MenuSettingsViewModel.Event()
        object OpenGameHandle : MenuSettingsViewModel.Event()
        object OpenHelp : MenuSettingsViewModel.Event()
        /**
         * Posted when a clicked game has no Play Store package name.
         */
        data class OpenGameDetails(
            val gameId: Int,
            val sharedMetadataUUID: String,
            val unifiedEntityId: String,
            val trackingInfo: GameTrackingInfo,
        ) : MenuSettingsViewModel.Event()
        /**
         * Posted when a package name is present; the deeplink may be null.
         */
        data class OpenGameOrInPlayStore(
            val gamePackageName: String,
            val sharedMetadataUUID: String,
            val universalDeeplink: String?,
        ) : MenuSettingsViewModel.Event()
        object OpenOnlineVisibility : MenuSettingsViewModel.Event()
        object OpenProfileSelector : MenuSettingsViewModel.Event()
        /**
         * Carries the failed logout status and its message for display.
         */
        data class ShowLogoutError(val status: Status, val message: String?) : MenuSettingsViewModel.Event()
        object ShowRefreshProfilesError : MenuSettingsViewModel.Event()
        /**
         * Posted by refreshProfilesList while profiles reload.
         */
        object Loading : MenuSettingsViewModel.Event()
        object SignOut : MenuSettingsViewModel.Event()
    }

    /**
     * The companion object is a BaseLogger built with a decodeString result as its argument.
     */
    companion object : BaseLogger(decodeString(""))
}
