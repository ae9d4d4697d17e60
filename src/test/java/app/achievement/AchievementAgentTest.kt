package app.achievement

import android.os.Looper
import app.achievements.db.AchievementCategory
import app.achievements.db.AchievementDefaults
import app.volley.VolleyAgent
import com.netflix.games.NetflixGames
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentImpl2
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import notifications.NotificationSession
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.AnsweringRepository
import testing.HostProcess

@RunWith(RobolectricTestRunner::class)
class AchievementAgentTest {
    private val app = RuntimeEnvironment.getApplication()
    private val asked = mutableListOf<String>()

    private fun entry(name: String, state: AchievementDefaults) =
        AchievementEntry("P1", name, "Title $name", null, null, null, null, null, null, 1L, AchievementCategory.GOAL_BASED, null, 0L, state, 0, 0, 0)

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }

    @Test
    fun theStartedAgentSendsAPendingUnlockWhenAProfileIsSelectedAndThePlayerIsNotified() {
        HostProcess.start()
        val platform = NetflixGames.getInstance().platform
        VolleyAgent::class.java.getDeclaredField("repository").apply { isAccessible = true }.set(platform.serviceLocator.get(VolleyAgent::class.java),
            AnsweringRepository("""{"data":{"ngpAchievements":[],"ngpAchievement_unlockedMarkAsRead":[],"ngpAchievement_unlock":[
                {"__typename":"NGPAchievement_UnlockSuccess","achievementName":"a","idempotentKey":"k","unlockedAt":"2024-01-02T03:04:05Z"}]}}""", asked))
        val client = platform.achievementProxy.client!!
        val db = client.statRepository
        runBlocking { db.updateAll(listOf(entry("a", AchievementDefaults.LOCKED_AWAIT_SERVER_UNLOCK), entry("b", AchievementDefaults.LOCKED))) }
        NotificationSession(client, NetflixPlatformProvider.getGamePlaySessionId(), app, Dispatchers.IO)
        // The platform started the agent with no profile selected; selecting one starts its sync.
        waitFor { (platform.serviceLocator.get(UserAgent::class.java) as UserAgentImpl2).listeners.any { it is AuthComponents } }
        val user = platform.serviceLocator.get(UserAgent::class.java) as UserAgentImpl2
        user.session.profiles = mutableListOf<UserProfile>(UserProfileImpl(JSONObject("""{"profileGuid":"P1"}""")))
        user.selectProfile("P1")

        waitFor { ShadowToast.getTextOfLatestToast() != null && runBlocking { db.getAchievements("P1", listOf("a")).single().state } == AchievementDefaults.UNLOCKED_AWAIT_SERVER_NOTIFY }
        assertTrue("UnlockAchievement" in asked)
        assertEquals(emptyList<AchievementEntry>(), runBlocking { db.getUnlockPendingEntries("P1") })
        assertEquals(AchievementDefaults.UNLOCKED_AWAIT_SERVER_NOTIFY, runBlocking { db.getAchievements("P1", listOf("a")).single().state })
        assertEquals("Achievement unlocked: Title a", ShadowToast.getTextOfLatestToast())
    }
}
