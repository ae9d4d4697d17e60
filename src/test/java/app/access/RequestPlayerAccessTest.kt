package app.access

import android.os.Looper
import com.netflix.games.Callback
import com.netflix.games.NetflixGames
import com.netflix.games.NetflixResult
import com.netflix.games.player.access.PlayerAccessInfo
import com.netflix.mediaclient.service.NetflixPlatformProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.After
import app.auth.login.ServiceHolder
import app.cl.ClEventLogger
import com.netflix.mediaclient.service.user.SessionStore
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.PreferenceStore
import java.lang.reflect.Proxy
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.HostProcess

@RunWith(RobolectricTestRunner::class)
class RequestPlayerAccessTest {
    /** Later test classes share this sandbox's statics: they start the SDK anew, as a new process would. */
    @After
    fun newProcessAfter() {
        NetflixGames::class.java.getDeclaredField("instance").run { isAccessible = true; set(null, null) }
        NetflixPlatformProvider::class.java.getDeclaredField("platform").run { isAccessible = true; set(null, null) }
    }

    @Test
    fun gameRequestWithoutProfileReachesItsCallback() {
        HostProcess.start()
        var result: NetflixResult<PlayerAccessInfo>? = null
        NetflixGames.getInstance().accessApi.requestPlayerAccess(Callback { result = it })
        val end = System.currentTimeMillis() + 20_000
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertNotNull("the game's callback was not called", result)
        // No profile and no network here: the check ends in SHOW_ERROR, which the game gets as error -3.
        assertEquals(-3, result!!.error!!.code)
    }

    @Test
    fun signedInPlayerPlaysOfflineUntilTheStoredExpiry() {
        HostProcess.start()
        val platform = NetflixGames.getInstance().platform
        val user = Proxy.newProxyInstance(UserAgent::class.java.classLoader, arrayOf(UserAgent::class.java)) { _, m, _ ->
            when (m.name) { "getUserState" -> UserAgent.UserState.AUTHORIZED; "isUserLoggedIn", "isCurrentProfileActivated" -> false; else -> null }
        } as UserAgent
        val workflow = OnlineCheckAccessWorkflow(platform.gameAppContext, platform, user, ClEventLogger(), object : SessionStore {}, ServiceHolder(), "r1")
        val key = "pref_ngp_offline_gameplay_expiry_date_seconds"
        val now = System.currentTimeMillis() / 1000
        PreferenceStore.putLong(platform.gameAppContext.context, key, now + 3600)
        assertEquals(AccessState.PLAYER_ACCESS_OK, workflow.checkOfflineAccess().state)
        PreferenceStore.putLong(platform.gameAppContext.context, key, now - 1)
        assertEquals(AccessState.SHOW_ERROR, workflow.checkOfflineAccess().state)
    }
}
