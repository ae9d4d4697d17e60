/*
 * Tests player access decisions: a request with no profile, the offline-play expiry check and
 * which menu each discovery state opens. Each test starts the host process first; where results
 * arrive through the main looper, a polling loop idles it until a deadline, and started activities
 * are read from the shadow application. The offline test builds the workflow directly over a proxy
 * UserAgent, while the menu test drives AccessServiceImpl with stored navigation settings.
 */
package app.access

import android.content.Intent
import android.os.Looper
import com.netflix.games.Callback
import com.netflix.games.NetflixGames
import com.netflix.games.NetflixResult
import com.netflix.games.player.access.PlayerAccessInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import app.auth.login.ServiceHolder
import app.cl.ClEventLogger
import com.netflix.mediaclient.service.user.SessionStore
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.errors.SdkErrorActivity
import com.netflix.mediaclient.util.PreferenceStore
import java.lang.reflect.Proxy
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.HostProcess
import agent.state.NfgAgent
import app.graphql.types.PostLoginNavigation
import com.netflix.mediaclient.ui.menu.MenuActivity
import com.netflix.mediaclient.ui.menu.MenuSettingType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import status.StatusCodes
import x4.CheckAccessWorkflowFactory
import x4.PlayerEventDispatcher

@RunWith(RobolectricTestRunner::class)
class RequestPlayerAccessTest {
    @Test
    fun gameRequestWithoutProfileShowsTheErrorScreenThenReachesItsCallback() {
        HostProcess.start()
        val app = RuntimeEnvironment.getApplication()
        var result: NetflixResult<PlayerAccessInfo>? = null
        // Keeps the error screen's intent so the test can check which activity was opened.
        var errorScreen: Intent? = null
        NetflixGames.getInstance().accessApi.requestPlayerAccess(Callback { result = it })
        val end = System.currentTimeMillis() + 20_000
        // Polls for up to 20 s, idling the main looper each pass so posted callbacks run.
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // The registered SDK UI opens the error screen and waits for it; the player closes it.
            shadowOf(app).nextStartedActivity?.let {
                errorScreen = it
                // Builds the screen from the captured intent, finishes it and takes it through
                // pause, stop and destroy.
                val screen = Robolectric.buildActivity(SdkErrorActivity::class.java, it).setup()
                screen.get().finish()
                screen.pause().stop().destroy()
            }
            Thread.sleep(20)
        }
        assertEquals(SdkErrorActivity::class.java.name, errorScreen?.component?.className)
        assertNotNull("the game's callback was not called", result)
        // No profile and no network here: the check ends in SHOW_ERROR, which the game gets as error -3.
        assertEquals(-3, result!!.error!!.code)
    }

    @Test
    fun signedInPlayerPlaysOfflineUntilTheStoredExpiry() {
        HostProcess.start()
        val platform = NetflixGames.getInstance().platform
        // A reflection proxy of UserAgent: authorized, but not logged in and with no activated
        // profile; every other method answers null.
        val user = Proxy.newProxyInstance(UserAgent::class.java.classLoader, arrayOf(UserAgent::class.java)) { _, m, _ ->
            when (m.name) { "getUserState" -> UserAgent.UserState.AUTHORIZED; "isUserLoggedIn", "isCurrentProfileActivated" -> false; else -> null }
        } as UserAgent
        // object : SessionStore {} compiles only because SessionStore has no abstract members.
        val workflow = OnlineCheckAccessWorkflow(platform.gameAppContext, platform, user, ClEventLogger(), object : SessionStore {}, ServiceHolder(), "r1")
        val key = "pref_ngp_offline_gameplay_expiry_date_seconds"
        // Epoch seconds, matching how the expiry is stored: milliseconds divided by 1000.
        val now = System.currentTimeMillis() / 1000
        // An expiry one hour ahead (now + 3600) allows offline play.
        PreferenceStore.putLong(platform.gameAppContext.context, key, now + 3600)
        assertEquals(AccessState.PLAYER_ACCESS_OK, workflow.checkOfflineAccess().state)
        // An expiry one second in the past makes the check show the error.
        PreferenceStore.putLong(platform.gameAppContext.context, key, now - 1)
        assertEquals(AccessState.SHOW_ERROR, workflow.checkOfflineAccess().state)
    }

    @Test
    fun discoveryStatesOpenTheMenuThatTheConfiguredNavigationNames() {
        HostProcess.start()
        val app = RuntimeEnvironment.getApplication()
        val platform = NetflixGames.getInstance().platform
        val nfgAgent = platform.serviceLocator.get(NfgAgent::class.java)!!
        // A SupervisorJob keeps one failed child from cancelling the others; the whole context is
        // cancelled at the end.
        val ctx = SupervisorJob() + Dispatchers.Default
        val service = AccessServiceImpl(platform, platform.gameAppContext, platform.serviceLocator.get(UserAgent::class.java)!!,
            platform.serviceLocator.get(SessionStore::class.java)!!, ClEventLogger(), ctx,
            CheckAccessWorkflowFactory { g, p, u, l, n, s, r -> OnlineCheckAccessWorkflow(g, p, u, l, n, s, r) }, PlayerEventDispatcher())
        // The check's state as the workflow gives it for the configured navigation; the menu it opens, if any.
        fun menuAfter(navigation: PostLoginNavigation, state: AccessState): Any? {
            val settings = nfgAgent.settingsLazy.value
            // Copies the current settings with the given navigation, saves them and caches the
            // copy.
            settings.cached = settings.settings.copy(postLoginNavigation = navigation).also { settings.save(it) }
            // Hands the service a finished check with the given state and status OK.
            val flow = CoroutineScope(ctx).launch { AccessServiceImpl.handleCheckAccessResult(service, CheckAccessResult(state, StatusCodes.OK), false) }
            var menu: Intent? = null
            val end = System.currentTimeMillis() + 5000
            while (menu == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                // Ignores any started activity other than MenuActivity.
                menu = shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == MenuActivity::class.java.name }
                Thread.sleep(20)
            }
            // Cancels the handling job whether or not a menu opened within 5 s.
            flow.cancel()
            // Null when no menu opened in time.
            return menu?.getSerializableExtra("menuSettingType")
        }
        // HOME with SHOW_DISCOVERY_HOME opens the pre-play home menu; PROFILE_GATE with
        // SHOW_DISCOVERY_PROFILE_GATE opens the pre-play profile-gate menu.
        assertEquals(MenuSettingType.DISCOVERY_HOME_PRE_PLAY, menuAfter(PostLoginNavigation.HOME, AccessState.SHOW_DISCOVERY_HOME))
        assertEquals(MenuSettingType.DISCOVERY_PROFILE_GATE_PRE_PLAY, menuAfter(PostLoginNavigation.PROFILE_GATE, AccessState.SHOW_DISCOVERY_PROFILE_GATE))
        ctx.cancel()
    }
}
