/*
 * Tests MenuSettingsViewModel in two settings. Inside a MenuActivity started by the SDK UI's home
 * menu flow, UI events become Activity starts or finish the menu. Built directly over fake
 * repositories, sign-out, profile refresh and online visibility turn into navigation events and
 * state. The view model runs on Unconfined dispatchers so repository work completes inline. Events
 * posted to the main thread are read only after idling it.
 */
package com.netflix.mediaclient.ui.menu

import android.content.Context
import android.content.Intent
import android.os.Looper
import auth.AuthResult
import com.netflix.games.NetflixGames
import com.netflix.games.discovery.cl.DiscoveryClImpl
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.SocialScreenActivity
import com.netflix.games.social.ui.models.OnlineVisibilitySetting
import com.netflix.games.social.ui.models.OnlineVisibilitySettingWrapper
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.ui.achievements.AchievementsActivity
import com.netflix.mediaclient.ui.api.ProfilesResult
import com.netflix.mediaclient.ui.api.SdkUiApi
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.menu.menu2.MenuUiEvent
import continuation.DiscoveryRepositoryImpl
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import status.ErrorInfo
import status.ResultStatus
import status.StatusCodes
import testing.HostProcess

@RunWith(RobolectricTestRunner::class)
class MenuSettingsViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The achievement count flow is empty, so no count is ever emitted.
     */
    private val noAchievements = object : AchievementsRepo { override fun observeAchievementCount() = emptyFlow<AchievementCount>() }

    @Test
    fun menuOpenedByTheSdkCarriesOutItsNavigationEvents() {
        HostProcess.start()
        val platform = NetflixGames.getInstance().platform
        // Launched undispatched so the menu's intent is already recorded when the Activity is
        // built on the next step.
        val flow = GlobalScope.async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) {
            platform.serviceLocator.get(SdkUiApi::class.java)!!.completeShowHomeMenuFlow(null, MenuSettingType.DISCOVERY_HOME_POST_PLAY)
        }
        val controller = Robolectric.buildActivity(MenuActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val menu = controller.get()
        // The factory is built from the started platform's launch state and social agent, the same
        // sources the menu itself uses.
        val factory = MenuSettingsViewModelFactory(noAchievements, DiscoveryRepositoryImpl(platform.appAgent.launchState), DiscoveryClImpl(), platform.appAgent.socialAgent)
        val model = ViewModelProvider(menu, factory)[MenuSettingsViewModel::class.java]
        // The handler observes the model's events and carries out navigation on the menu. The two
        // callbacks do nothing here.
        MenuActionHandler(model, menu).observeMenuSettingsViewModelEvents(menu, MenuCL(NetflixPlatformProvider.getGamePlaySessionId()), {}, {})

        // Sends an event, drains the main looper, and returns the next started intent, or null if
        // nothing was started.
        fun started(event: Any): Intent? {
            model.getUiEventHandler().onUiEvent(event as com.netflix.mediaclient.ui.common.compose.UiEvent)
            shadowOf(Looper.getMainLooper()).idle()
            return shadowOf(app).nextStartedActivity
        }
        val visibility = started(MenuUiEvent.OpenOnlineVisibility)
        assertEquals(SocialScreenActivity::class.java.name, visibility!!.component!!.className)
        // The screen extra must match what intentFor puts for the same screen name.
        assertEquals(SocialScreenActivity.intentFor(app, "OpenOnlineVisibility")!!.getStringExtra("screen"), visibility.getStringExtra("screen"))
        assertEquals(AchievementsActivity::class.java.name, started(MenuUiEvent.MenuItemAchievementsClicked)!!.component!!.className)

        // BackToGame starts nothing; it finishes the menu instead.
        started(BaseUiEvent.BackToGame)
        assertTrue(menu.isFinishing)
        controller.pause().stop().destroy()
        // The SDK UI's flow that opened the menu ends when the menu closes.
        runBlocking { withTimeout(5_000) { flow.await() } }
    }

    /** A menu repository whose sign-out, profile refresh and profile list answer [status]. */
    private class Answering(val status: Status, val profiles: List<UserProfile> = emptyList()) : MenuRepository {
        override suspend fun logout() = status
        override suspend fun selectProfile(profileGuid: String, pin: String) = throw UnsupportedOperationException()
        override suspend fun getProfilesList() = ProfilesResult(status, profiles, profiles.firstOrNull())
        override suspend fun refreshProfiles() = status
        override suspend fun createAutoLoginToken() = AuthResult(ResultStatus.Unknown, null)
        override fun getGameAppVersion(context: Context) = "1"
        override fun getGameAppBuildVersion(context: Context): String? = null
        override suspend fun getCurrentGameTitle(): String? = "Chess"
        override suspend fun getEsn() = ""
        override fun getNgpUserVersion() = ""
        override fun clear() {}
    }

    /**
     * Calls setting on every fetch, so a test can change the answer between fetches, including
     * making it throw.
     */
    private class Social(val setting: () -> OnlineVisibilitySetting?) : SocialRepo {
        override fun observeInvitesCount() = flowOf(0)
        override fun observeAvailableFriendsCount() = flowOf(0)
        override suspend fun getOnlineVisibilitySetting() = setting()
        override suspend fun refreshInvites() {}
        override suspend fun refreshFriends() {}
    }

    /**
     * All three dispatchers are Unconfined, so repository calls run inline in the calling test.
     */
    private fun model(repository: MenuRepository, social: SocialRepo = Social { null }) = MenuSettingsViewModel(
        repository, noAchievements, DiscoveryRepositoryImpl(NetflixGames.getInstance().platform.appAgent.launchState), DiscoveryClImpl(), social,
        Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined,
    )

    /** The last navigation event, once the main thread has delivered what was posted. */
    private fun MenuSettingsViewModel.event() = run { shadowOf(Looper.getMainLooper()).idle(); getNavigateTo().value }

    /**
     * Builds a profile from JSON holding only a guid and the kids flag.
     */
    private fun profile(guid: String, kids: Boolean) = UserProfileImpl(JSONObject("""{"profileGuid":"$guid","isKids":$kids}"""))

    @Test
    fun signOutAndProfileRefreshCloseTheMenuOrReportTheirError() {
        HostProcess.start()
        // The error carries message "down". ShowLogoutError must hold both the status and that
        // message.
        val failed = ErrorInfo(com.netflix.mediaclient.StatusCode.NETWORK_ERROR).apply { message = "down" }
        val failing = model(Answering(failed))
        failing.logout()
        assertEquals(MenuSettingsViewModel.Event.ShowLogoutError(failed, "down"), failing.event())
        failing.refreshProfilesListAsync()
        // A failed refresh gives ShowRefreshProfilesError, which carries no detail.
        assertEquals(MenuSettingsViewModel.Event.ShowRefreshProfilesError, failing.event())

        val adult = profile("P1", false)
        val working = model(Answering(StatusCodes.OK, listOf(adult, profile("K1", true))))
        working.logout()
        assertEquals(MenuSettingsViewModel.Event.Close, working.event())
        working.refreshProfilesListAsync()
        // The refreshed list is delivered through the main thread, so it is drained before reading
        // the state.
        shadowOf(Looper.getMainLooper()).idle()
        // Of P1 and the kids profile K1, only P1 is listed, and the first profile becomes current.
        assertEquals(listOf(adult), working.getProfiles().value)
        assertEquals(adult, working.currentProfileState.value)
        assertEquals(false, working.isLoading().value)

        // CLOSE_MENU from the profile list closes the menu and leaves no current profile, even
        // though the list holds P1.
        val closing = model(Answering(StatusCodes.CLOSE_MENU, listOf(adult)))
        closing.fetchProfilesList()
        assertEquals(MenuSettingsViewModel.Event.Close, closing.event())
        assertNull(closing.currentProfileState.value)
    }

    @Test
    fun onlineVisibilityShowsTheGameTitleOnlyWhenFriendsSeeItAndNothingWhenItsFetchFails() {
        HostProcess.start()
        // A var, so the lambda captured by Social reads whichever setting is assigned before each
        // fetch.
        var setting: () -> OnlineVisibilitySetting? = { OnlineVisibilitySetting.ONLY_FRIENDS }
        val model = model(Answering(StatusCodes.OK), Social { setting() })
        // Each network-up notice fetches the visibility setting again.
        model.onNetworkChange(true)
        // ONLY_FRIENDS yields the game title, "Chess", from the repository's getCurrentGameTitle.
        assertEquals(OnlineVisibilitySettingWrapper.WithGameTitle("Chess"), model.getOnlineVisibilitySettingState().value)
        setting = { OnlineVisibilitySetting.ONLY_YOU }
        model.onNetworkChange(true)
        assertEquals(OnlineVisibilitySettingWrapper.WithoutGameTitle, model.getOnlineVisibilitySettingState().value)
        setting = { throw IllegalStateException("no presence") }
        model.onNetworkChange(true)
        // A fetch that throws leaves the state null rather than keeping the previous value.
        assertNull(model.getOnlineVisibilitySettingState().value)
    }
}
