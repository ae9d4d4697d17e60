/*
 * Runs the whole SDK in-process and checks the achievement sync that starts when profile P1 is
 * selected. Each test boots the host, gives the network agent a repository that answers every
 * GraphQL operation with one fixed body and records the operation names in `asked`, and seeds the
 * achievement store. It then selects the profile and polls until the expected state or toast
 * appears. The first test covers a pending unlock: it is sent, the player sees a toast, and the
 * entry moves to awaiting-notify. The second covers read receipts, sent both by the sync and when
 * the network callback reports the network is back. The order of calls matters: the server is set
 * after the host starts, and the store is seeded before the profile is selected.
 */
package app.achievement

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import app.achievements.db.AchievementCategory
import app.achievements.db.AchievementDefaults
import app.volley.VolleyAgent
import com.netflix.games.NetflixGames
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentImpl2
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowToast
import testing.AnsweringRepository
import testing.HostProcess

@RunWith(RobolectricTestRunner::class)
class AchievementAgentTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The answering repository appends each operation name it serves to this list. A copy-on-write
     * list lets it be appended to from another thread while the test thread reads it in
     * assertions.
     */
    private val asked: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()

    /**
     * Builds an entry for profile P1 titled "Title <name>", which is where the toast text
     * "Achievement unlocked: Title a" comes from. `at` fills the unlock-time slot.
     */
    private fun entry(name: String, state: AchievementDefaults, at: Long? = null) =
        AchievementEntry("P1", name, "Title $name", null, null, null, null, at, null, 1L, AchievementCategory.GOAL_BASED, null, 0L, state, 0, 0, 0)

    /** The server (the network agent's GraphQL repository) answers every operation with [body]. */
    private fun server(body: String) = VolleyAgent::class.java.getDeclaredField("repository").apply { isAccessible = true }
        .set(NetflixGames.getInstance().platform.serviceLocator.get(VolleyAgent::class.java), AnsweringRepository(body, asked))

    /**
     * Waits for the SDK's AchievementUserListener to be registered before selecting a profile, so
     * the selection is not made before that listener can hear it.
     */
    private fun selectProfile() {
        val user = NetflixGames.getInstance().platform.serviceLocator.get(UserAgent::class.java) as UserAgentImpl2
        // The platform started the agent with no profile selected; selecting one starts its sync.
        waitFor { user.listeners.any { it is AchievementUserListener } }
        // Replaces the session's profiles with a single profile whose guid is P1, so the select
        // call below has that guid to find.
        user.session.profiles = mutableListOf<UserProfile>(UserProfileImpl(JSONObject("""{"profileGuid":"P1"}""")))
        user.selectProfile("P1")
    }

    /**
     * Polls `done` for up to 20 seconds. Each pass idles the main looper so posted main-thread
     * work (toasts, callbacks) runs, then sleeps 20 ms to give background work time. It returns
     * quietly on timeout, so the assertions that follow are what report a failure.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }

    @Test
    fun theStartedSdkSendsAPendingUnlockWhenAProfileIsSelectedNotifiesThePlayerAndMarksItSeen() {
        HostProcess.start()
        val platform = NetflixGames.getInstance().platform
        // The same body answers every operation, so it carries the achievements list, the
        // mark-as-read list and the unlock list together. Only achievement a gets an unlock
        // success.
        server("""{"data":{"ngpAchievements":[],"ngpAchievement_unlockedMarkAsRead":[],"ngpAchievement_unlock":[
                {"__typename":"NGPAchievement_UnlockSuccess","achievementName":"a","idempotentKey":"k","unlockedAt":"2024-01-02T03:04:05Z"}]}}""")
        val client = platform.achievementProxy.client!!
        val db = client.statRepository
        // Entry a is waiting for its unlock to be sent to the server. Entry b is only locked and
        // gives the store an entry that is not pending.
        runBlocking { db.updateAll(listOf(entry("a", AchievementDefaults.LOCKED_AWAIT_SERVER_UNLOCK), entry("b", AchievementDefaults.LOCKED))) }
        // An unlock notification emitted while nothing collects it could be lost before any toast
        // is shown.
        waitFor { db.unlockNotifications.subscriptionCount.value > 0 } // the start's notification session listens
        selectProfile()

        // Waits for both the toast and the stored state, because the two may land in either order.
        waitFor { ShadowToast.getTextOfLatestToast() != null && runBlocking { db.getAchievements("P1", listOf("a")).single().state } == AchievementDefaults.UNLOCKED_AWAIT_SERVER_NOTIFY }
        assertTrue("UnlockAchievement" in asked)
        // Once the server accepts the unlock, P1 has no entry left waiting to be sent.
        assertEquals(emptyList<AchievementEntry>(), runBlocking { db.getUnlockPendingEntries("P1") })
        assertEquals(AchievementDefaults.UNLOCKED_AWAIT_SERVER_NOTIFY, runBlocking { db.getAchievements("P1", listOf("a")).single().state })
        assertEquals("Achievement unlocked: Title a", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun readReceiptsAreSentByTheSyncAndAgainWhenTheNetworkComesBack() {
        HostProcess.start()
        val db = NetflixGames.getInstance().platform.achievementProxy.client!!.statRepository
        // `single()` throws if the store does not hold exactly one entry with that name.
        fun state(name: String) = runBlocking { db.getAchievements("P1", listOf(name)).single().state }
        fun receipt(name: String) = """{"data":{"ngpAchievements":[],"ngpAchievement_unlock":[],"ngpAchievement_unlockedMarkAsRead":[
            {"__typename":"NGPAchievement_MarkAsReadSuccess","achievementName":"$name"}]}}"""
        // Entry c is unlocked and waiting for the read receipt. The sync sends
        // MarkAchievementsRead, and the success for c moves it to UNLOCKED_NOTIFIED.
        server(receipt("c"))
        runBlocking { db.updateAll(listOf(entry("c", AchievementDefaults.UNLOCKED_AWAIT_SERVER_NOTIFY, System.currentTimeMillis()))) }
        selectProfile()
        waitFor { state("c") == AchievementDefaults.UNLOCKED_NOTIFIED }
        assertEquals(AchievementDefaults.UNLOCKED_NOTIFIED, state("c"))
        assertTrue("MarkAchievementsRead" in asked)

        // Seen while the network was down: sent when it comes back.
        server(receipt("d"))
        runBlocking { db.update(entry("d", AchievementDefaults.UNLOCKED_AWAIT_SERVER_NOTIFY, System.currentTimeMillis())) }
        val connectivity = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        // Waits until the SDK has registered its network callback with the shadow connectivity
        // manager. The test then invokes onAvailable on it directly, and `single()` fails if more
        // than one such callback is registered.
        waitFor { connectivity.networkCallbacks.any { it is AchievementNetworkCallback } }
        connectivity.networkCallbacks.filterIsInstance<AchievementNetworkCallback>().single().onAvailable(ShadowNetwork.newInstance(1))
        waitFor { state("d") == AchievementDefaults.UNLOCKED_NOTIFIED }
        assertEquals(AchievementDefaults.UNLOCKED_NOTIFIED, state("d"))
    }
}
