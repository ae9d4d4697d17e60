/*
 * Builds a Compose-based games discovery menu inside a fragment and sends its user events to two
 * activity-scoped view models. The instance initializer gathers repositories and logging helpers
 * from the NetflixGames platform. onCreateView then gets or creates MenuSettingsViewModel and
 * DiscoveryViewModel, starts their profile, achievement, game-info and page fetches, and returns a
 * ComposeView. The MenuSettingType stored in the arguments by newInstance picks the screen (home
 * before play, home after play, or profile gate), and the device orientation picks the landscape
 * or portrait layout. Each rendered screen gets a handler object that maps each Event subtype to
 * one view model call, with a flag that tells pre-play from post-play for logging.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.event.discrete.Presented
import com.netflix.games.discovery.cl.DiscoveryClImpl
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.imageloader.ImageRepository
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixFragment
import com.netflix.mediaclient.ui.menu.MenuActionHandler
import com.netflix.mediaclient.ui.menu.MenuActivityCallbacks
import com.netflix.mediaclient.ui.menu.MenuCL
import com.netflix.mediaclient.ui.menu.MenuSettingType
import com.netflix.mediaclient.ui.menu.MenuSettingsViewModel
import com.netflix.mediaclient.ui.menu.MenuSettingsViewModelFactory
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler.Event
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.home.DiscoveryHomeLandscape
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.home.DiscoveryHomePortrait
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.profilegate.DiscoveryProfileGateLandscape
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.profilegate.DiscoveryProfileGatePortrait
import com.netflix.nfgsdk.R
import com.netflix.games.discovery.uiInfra.api.DiscoveryRepo
import featureconfig.DiscoveryConfig
import imageprovider.ImageProvider
import kotlin.NoWhenBranchMatchedException
import logging.LogTagHolder
import achievements.AchievementRepository
import achievements2.AchievementRepositoryImpl
import app.achievement.logging.AchievementCallback
import app.achievements.db.AchievementDatabase2
import app.theme.ColorTokenResolver
import app.theme.LocalTheme
import com.netflix.games.NetflixGames
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.social.ui.SocialRepo
import com.netflix.mediaclient.service.user.UserAgent
import continuation.DiscoveryRepositoryImpl
import core.ApplicationHolder

/**
 * Also implements MenuActivityCallbacks, so the host can ask it to refetch profiles, react to
 * network changes or report whether a handle creation flow will start.
 */
class DiscoveryMenuFragment : NetflixFragment(), MenuActivityCallbacks {
    /**
     * These five are assigned once in the init block. menuCl goes to the menu action handler, the
     * others feed the view model factories, and discoveryCl also guards the continue-to-play
     * impression.
     */
    private val menuCl: MenuCL
    private val discoveryCl: DiscoveryClImpl
    private val uiState: SocialRepo
    private val sessionStore: AchievementsRepo
    private val dataStore: DiscoveryRepo
    /**
     * Created on first access. Both lazies call requireActivity, so neither may be read before the
     * fragment is attached.
     */
    private val imageRepositoryLazy: Lazy<ImageRepository>
    /**
     * The handler is built from menuSettingsViewModel, so reading this before onCreateView has
     * assigned that view model throws UninitializedPropertyAccessException.
     */
    private val menuActionHandlerLazy: Lazy<MenuActionHandler>
    /**
     * Set in onCreateView through the activity's ViewModelProvider, so fragments of the same
     * activity share one instance. The factory only matters the first time the instance is
     * created.
     */
    lateinit var menuSettingsViewModel: MenuSettingsViewModel
    lateinit var discoveryViewModel: DiscoveryViewModel

    /**
     * Both are no-ops, so the loading callbacks passed to the menu action handler have no visible
     * effect in this fragment.
     */
    override fun hideLoadingScreen() {}
    override fun showLoadingScreen() {}
    /**
     * Delegates to the menu action handler, so calling it before onCreateView fails because the
     * lazy handler needs menuSettingsViewModel.
     */
    override fun willStartHandleCreationFlow(): Boolean {
        return menuActionHandlerLazy.value.checkForceHandleCreation()
    }

    /**
     * Set on the first pause and never cleared, so only resumes after at least one pause refetch
     * profiles. The first resume relies on the fetch already started in onCreateView.
     */
    private var paused: Boolean = false
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val menuSettingsViewModelFactory = MenuSettingsViewModelFactory(
            sessionStore, dataStore, discoveryCl, uiState
        )
        menuSettingsViewModel = ViewModelProvider(
            requireActivity(),
            menuSettingsViewModelFactory
        )[MenuSettingsViewModel::class.java]
        // Reads the screen type from the arguments under the same key call newInstance uses.
        // Missing arguments, or a missing or mistyped value, fall back to
        // DISCOVERY_HOME_POST_PLAY. API 33 and up use the typed getSerializable overload; older
        // versions cast the untyped result.
        val menuSettingType: MenuSettingType
        menuSettingType = if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getSerializable(CurrentGame.qSl(""), MenuSettingType::class.java)
                ?: MenuSettingType.DISCOVERY_HOME_POST_PLAY
        } else {
            (arguments?.getSerializable(CurrentGame.qSl("")) as? MenuSettingType)
                ?: MenuSettingType.DISCOVERY_HOME_POST_PLAY
        }
        // The type goes to the discovery factory too. Because the view model is activity-scoped,
        // an existing instance keeps the type it was first built with.
        val discoveryViewModelFactory = DiscoveryViewModelFactory(
            dataStore,
            discoveryCl,
            menuSettingType
        )
        discoveryViewModel =
            ViewModelProvider(requireActivity(), discoveryViewModelFactory)[DiscoveryViewModel::class.java]
        // Seeds the internet state from the current context before the UI starts observing it.
        discoveryViewModel.onNetworkChange(requireContext())
        // Both profile fetches run on every view creation, the second one asynchronously.
        fetchProfilesList()
        menuSettingsViewModel.refreshProfilesListAsync()
        menuSettingsViewModel.fetchAboutGameInfo(requireContext())
        menuSettingsViewModel.fetchAchievementCount()
        // Fetches the game page only when no load has started yet, so recreating the view reuses
        // the page already held by the shared view model.
        if (discoveryViewModel.discoveryViewState.value.pageLoadingState == LoadingState.INITIAL) {
            discoveryViewModel.fetchGamePage()
        }
        // This reads the lazy handler, so it must come after menuSettingsViewModel is assigned
        // above.
        menuActionHandlerLazy
            .value
            .observeMenuSettingsViewModelEvents(
                this,
                menuCl,
                { this.showLoadingScreen() },
                { this.hideLoadingScreen() }
            )
        val composeView = ComposeView(requireContext())
        // Disposes the composition when the view tree's lifecycle is destroyed. That lifecycle
        // follows the fragment's view rather than the fragment, which can outlive its view.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            // Makes the image repository available to the composables below. This read of the lazy
            // calls requireActivity.
            ImageProvider.provide(imageRepositoryLazy.value) {
                // 2 is Configuration.ORIENTATION_LANDSCAPE
                val isLandscape: Boolean = LocalConfiguration.current.orientation == 2
                if (isLandscape) {
                    // Pre-play passes the play button string and a false flag; post-play passes
                    // the resume string and a true flag. The flag decides which AppView and
                    // command the continue-to-play events log.
                    when (menuSettingType) {
                        MenuSettingType.DISCOVERY_HOME_PRE_PLAY -> {
                            DiscoveryHomeLandscape(
                                discoveryViewModel.internetState,
                                discoveryViewModel.discoveryViewState,
                                discoveryViewModel.currentGameState,
                                discoveryViewModel.gamesLogoState,
                                R.string.g2g_discovery_play_game_button,
                                DiscoveryConfig.isEnabled(),
                                menuSettingsViewModel.currentProfileState,
                                menuSettingsViewModel.achievementCount,
                                menuSettingsViewModel.getAboutGame(),
                                getDiscoveryMenuFragmentEventHandler(this@DiscoveryMenuFragment, false),
                                null, currentComposer, 0, 0, 0x400
                            )
                        }

                        MenuSettingType.DISCOVERY_HOME_POST_PLAY -> {
                            DiscoveryHomeLandscape(
                                discoveryViewModel.internetState,
                                discoveryViewModel.discoveryViewState,
                                discoveryViewModel.currentGameState,
                                discoveryViewModel.gamesLogoState,
                                R.string.g2g_discovery_resume_button,
                                DiscoveryConfig.isEnabled(),
                                menuSettingsViewModel.currentProfileState,
                                menuSettingsViewModel.achievementCount,
                                menuSettingsViewModel.getAboutGame(),
                                getDiscoveryMenuFragmentEventHandler(this@DiscoveryMenuFragment, true),
                                null, currentComposer, 0, 0, 0x400
                            )
                        }

                        // The profile gate receives no game or internet state, only the page state
                        // and current profile, and its handler uses the pre-play flag.
                        MenuSettingType.DISCOVERY_PROFILE_GATE_PRE_PLAY -> {
                            DiscoveryProfileGateLandscape(
                                discoveryViewModel.discoveryViewState,
                                menuSettingsViewModel.currentProfileState,
                                getDiscoveryMenuFragmentEventHandler(this@DiscoveryMenuFragment, false)
                            )
                        }

                        else -> {
                            // Any other MenuSettingType renders nothing and only logs the
                            // unsupported type.
                            Log.log(Companion.logTag, CurrentGame.qSl("") + menuSettingType)
                        }
                    }
                } else {
                    // Portrait layouts take a second string resource besides the button label.
                    // They also pass the achievement count before the profile state, the reverse
                    // of the landscape order.
                    when (menuSettingType) {
                        MenuSettingType.DISCOVERY_HOME_PRE_PLAY -> {
                            DiscoveryHomePortrait(
                                discoveryViewModel.internetState,
                                discoveryViewModel.discoveryViewState,
                                discoveryViewModel.currentGameState,
                                discoveryViewModel.gamesLogoState,
                                R.string.g2g_discovery_play_game_button,
                                R.string.g2g_discovery_play,
                                DiscoveryConfig.isEnabled(),
                                menuSettingsViewModel.achievementCount,
                                menuSettingsViewModel.currentProfileState,
                                getDiscoveryMenuFragmentEventHandler(this@DiscoveryMenuFragment, false),
                                menuSettingsViewModel.getAboutGame()
                            )
                        }

                        MenuSettingType.DISCOVERY_HOME_POST_PLAY -> {
                            // Only post-play portrait overrides backgroundColors, with four stops
                            // from transparent to surface at 0.4, 0.6 and 0.7 alpha. The first
                            // surface stop is resolved without a theme; the last two use
                            // LocalTheme.current.
                            DiscoveryHomePortrait(
                                discoveryViewModel.internetState,
                                discoveryViewModel.discoveryViewState,
                                discoveryViewModel.currentGameState,
                                discoveryViewModel.gamesLogoState,
                                R.string.g2g_discovery_resume_button,
                                R.string.g2g_discovery_resume,
                                DiscoveryConfig.isEnabled(),
                                menuSettingsViewModel.achievementCount,
                                menuSettingsViewModel.currentProfileState,
                                getDiscoveryMenuFragmentEventHandler(this@DiscoveryMenuFragment, true),
                                menuSettingsViewModel.getAboutGame(),
                                backgroundColors = listOf(
                                    ColorTokenResolver.resolve(Token.Color.Transparent),
                                    ColorTokenResolver.resolve(Token.Color.Surface).copy(alpha = 0.4f),
                                    ColorTokenResolver.resolve(
                                        LocalTheme.current,
                                        Token.Color.Surface
                                    ).copy(alpha = 0.6f),
                                    ColorTokenResolver.resolve(
                                        LocalTheme.current,
                                        Token.Color.Surface
                                    ).copy(alpha = 0.7f)
                                )
                            )
                        }

                        // Unlike the landscape version, the portrait profile gate also receives
                        // the about-game info.
                        MenuSettingType.DISCOVERY_PROFILE_GATE_PRE_PLAY -> {
                            DiscoveryProfileGatePortrait(
                                discoveryViewModel.discoveryViewState,
                                menuSettingsViewModel.currentProfileState,
                                menuSettingsViewModel.getAboutGame(),
                                getDiscoveryMenuFragmentEventHandler(this@DiscoveryMenuFragment, false)
                            )
                        }

                        else -> {
                            // Same fallback as the landscape branch.
                            Log.log(Companion.logTag, CurrentGame.qSl("") + menuSettingType)
                        }
                    }
                }
            }
        }
        return composeView
    }

    /**
     * Called by the host when connectivity changes. It requires an attached context and an already
     * created discoveryViewModel.
     */
    override fun onNetworkChange() {
        discoveryViewModel.onNetworkChange(requireContext())
    }

    public override fun onPause() {
        super.onPause()
        paused = true
    }

    public override fun onResume() {
        super.onResume()
        if (paused) {
            fetchProfilesList()
        }
    }

    /**
     * This and refreshProfilesList only forward to menuSettingsViewModel, so neither may be called
     * before onCreateView has set it.
     */
    override fun fetchProfilesList() {
        menuSettingsViewModel.fetchProfilesList()
    }

    override fun refreshProfilesList() {
        menuSettingsViewModel.refreshProfilesList()
    }

    /**
     * eventHandler is true for post-play screens and false for pre-play and profile gate screens.
     * Each call returns a new handler object, and since the calls sit inside setContent, a fresh
     * one is built on each recomposition of that branch.
     */
    private fun getDiscoveryMenuFragmentEventHandler(
        fragment: DiscoveryMenuFragment,
        eventHandler: Boolean
    ): DiscoveryMenuFragmentEventHandler {
        return object : DiscoveryMenuFragmentEventHandler {
            override fun handleEvent(event: DiscoveryMenuFragmentEventHandler.Event) {
                // Menu events go to menuSettingsViewModel, while entity, paging and impression
                // events go to discoveryViewModel.
                if (event is Event.OpenGameHandle) {
                    fragment.menuSettingsViewModel.openGameHandle()
                } else if (event is Event.OpenProfileSelector) {
                    fragment.menuSettingsViewModel.openProfileSelector()
                } else if (event is Event.OpenAchievements) {
                    fragment.menuSettingsViewModel.onAchievements()
                } else if (event is Event.OpenAccountSetting) {
                    fragment.menuSettingsViewModel.openAccountSetting()
                } else if (event is Event.OpenCommunityGuidelines) {
                    fragment.menuSettingsViewModel.openCommunityGuidelines()
                } else if (event is Event.OpenHelp) {
                    fragment.menuSettingsViewModel.openHelp()
                } else if (event is Event.OpenContinueToPlay) {
                    // For example, a post-play screen sending OpenContinueToPlay with expanded
                    // false logs resumeGameButtonMinimized with ResumeGameCommand. The same event
                    // from a pre-play screen gives playGameButtonMinimized with PlayGameCommand.
                    val expanded: Boolean = event.expanded
                    val appView: AppView
                    val command: CommandValue
                    if (eventHandler) {
                        appView = if (expanded) AppView.resumeGameButton else AppView.resumeGameButtonMinimized
                        command = CommandValue.ResumeGameCommand
                    } else {
                        appView = if (expanded) AppView.playGameButton else AppView.playGameButtonMinimized
                        command = CommandValue.PlayGameCommand
                    }
                    fragment.menuSettingsViewModel.onContinueToPlay(appView, command)
                } else if (event is Event.OpenSignOut) {
                    fragment.menuSettingsViewModel.openSignOut()
                } else if (event is Event.EntityImpression) {
                    fragment.discoveryViewModel.onEntityImpression(event.game)
                } else if (event is Event.EntityClicked) {
                    fragment.discoveryViewModel.onEntityClicked(event.game, event.context)
                } else if (event is Event.FetchMoreGamesForSection) {
                    fragment.discoveryViewModel.fetchMoreGamesForSection(event.data)
                } else if (event is Event.FetchMoreSection) {
                    fragment.discoveryViewModel.fetchMoreSection(event.data)
                } else if (event is Event.OpenContinueToPlayImpression) {
                    // The impression always uses the full-size button view, whatever the expanded
                    // state.
                    val appView: AppView =
                        if (eventHandler) AppView.resumeGameButton else AppView.playGameButton
                    // The button's impression is logged only once per DiscoveryClImpl
                    val discoveryCl = fragment.discoveryCl
                    if (!discoveryCl.isContinueToPlayPresented.get()) {
                        discoveryCl.isContinueToPlayPresented.set(true)
                        Logger.INSTANCE.logEvent(Presented(appView, false, null))
                    }
                } else {
                    // Any Event subtype not matched above throws instead of being ignored.
                    throw NoWhenBranchMatchedException()
                }
            }
        }
    }

    /**
     * The tag from LogTagHolder is what the fallback log calls in the composable branches use.
     */
    companion object : LogTagHolder(CurrentGame.qSl("")) {
        const val TAG: String = ""

        /**
         * Called from imageRepositoryLazy, so the repository is built from the host activity on
         * first use.
         */
        private fun createImageRepository(
            fragment: DiscoveryMenuFragment
        ): ImageRepository {
            return ImageRepository.fromActivity(fragment.requireActivity())
        }

        /**
         * The host activity must be a NetflixActivity, otherwise the cast throws
         * ClassCastException.
         */
        private fun createMenuActionHandler(
            fragment: DiscoveryMenuFragment
        ): MenuActionHandler {
            val viewModel: MenuSettingsViewModel = fragment.menuSettingsViewModel
            val activity: NetflixActivity =
                fragment.requireActivity() as NetflixActivity
            return MenuActionHandler(viewModel, activity)
        }

        /**
         * The type is stored in the arguments, so it survives fragment recreation and is read back
         * in onCreateView.
         */
        fun newInstance(type: MenuSettingType): DiscoveryMenuFragment {
            val fragment = DiscoveryMenuFragment()
            val args = Bundle()
            args.putSerializable(CurrentGame.qSl(""), type)
            fragment.setArguments(args)
            return fragment
        }
    }

    /**
     * Runs at construction, before the fragment is attached, so it only uses platform singletons
     * and ApplicationHolder. Anything needing the activity is deferred into the two lazies.
     */
    init {
        val platform = NetflixGames.getInstance().platform
        val user = platform.serviceLocator.get(UserAgent::class.java)
        // The stat repository falls back to a new AchievementDatabase2 when the platform has no
        // achievement proxy client or stat repository. The graphQL repository is left null when
        // there is no user.
        val sessionStore: AchievementsRepo = AchievementRepository(ApplicationHolder.application, user,
            platform.achievementProxy?.client?.statRepository ?: AchievementDatabase2(ApplicationHolder.application),
            AchievementRepositoryImpl(AchievementCallback()).apply { repository = user?.graphQLRepository })
        // The discovery repository is built around the app agent's launch state.
        val dataStore: DiscoveryRepo = DiscoveryRepositoryImpl(platform.appAgent.launchState)
        val socialServices: SocialRepo = platform.appAgent.socialAgent
        this.menuCl = MenuCL(NetflixPlatformProvider.getGamePlaySessionId())
        this.discoveryCl = DiscoveryClImpl()
        this.uiState = socialServices
        this.sessionStore = sessionStore
        this.dataStore = dataStore
        this.imageRepositoryLazy = lazy { createImageRepository(this) }
        this.menuActionHandlerLazy = lazy { createMenuActionHandler(this) }
    }
}
