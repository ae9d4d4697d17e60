/*
 * Robolectric tests drive achievement unlocks, listing and background sync against the started
 * host process and an AchievementDatabase2 for profile P1. Setup starts the host, detaches the
 * platform's achievements agent and user listener, selects P1 and seeds locked rows a and b, so
 * each test starts from the same two rows. The entry helper builds rows, await runs suspend work
 * on the IO dispatcher while turning the main looper, and state reads one row back. Each test then
 * checks the states and retry counts the database holds after offline, failing or given server
 * answers.
 */
package achievements

import achievements2.AchievementRepositoryImpl
import achievements2.AchievementResult
import app.achievement.logging.AchievementCallback
import com.netflix.games.progression.achievements.Achievement
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import app.achievement.AchievementErrorCode
import app.achievement.AchievementSummary
import app.achievement.AchievementUtil
import app.achievements.db.AchievementCategory
import app.achievements.db.AchievementDatabase2
import app.achievements.db.AchievementDefaults
import com.netflix.games.NetflixGames
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentImpl2
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.HostProcess

@RunWith(RobolectricTestRunner::class)
class AchievementsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val db = AchievementDatabase2(app)

    /**
     * Only the name, state, timestamp and retry count vary between rows; every other constructor
     * argument is fixed, including profile P1 and category GOAL_BASED.
     */
    private fun entry(name: String, state: AchievementDefaults = AchievementDefaults.LOCKED, at: Long? = null, retries: Int = 0) =
        AchievementEntry("P1", name, null, null, null, null, null, at, null, 1L, AchievementCategory.GOAL_BASED, null, 0L, state, 0, retries, 0)

    /** Runs [block] off the main thread while the main looper (where network answers arrive) keeps turning. */
    private fun <T> await(block: suspend () -> T): T {
        // The work runs outside the test thread, so the loop below can keep turning the main
        // looper while it waits.
        val job = GlobalScope.async(Dispatchers.IO) { block() }
        // Gives up after 30 s; idling the main looper every 10 ms delivers callbacks posted there,
        // which a plain blocking wait on this thread would never let run.
        val end = System.currentTimeMillis() + 30_000
        while (!job.isCompleted && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        // Returns at once when the job has finished; after the timeout it blocks until the job
        // ends, and await rethrows any failure of the block.
        return runBlocking { job.await() }
    }

    /**
     * Null when no row, or more than one, matches the name, since singleOrNull gives null in both
     * cases.
     */
    private fun state(name: String) = await { db.getAchievements("P1", listOf(name)).singleOrNull()?.state }

    @Before
    fun startWithSelectedProfile() {
        // Must run before the platform and service locator lookups below.
        HostProcess.start()
        val user = NetflixGames.getInstance().platform.serviceLocator.get(UserAgent::class.java) as UserAgentImpl2
        // These tests run the sync steps themselves: the platform's achievements agent (AchievementAgentTest) stays out.
        NetflixGames.getInstance().platform.appAgent.scope = null
        // Drops the achievement user listener, so selecting P1 below does not react through it.
        user.listeners.removeIf { it is app.achievement.AchievementUserListener }
        // The player signed in with one profile and selected it.
        user.session.profiles = mutableListOf<UserProfile>(UserProfileImpl(JSONObject("""{"profileGuid":"P1","gamerProfileId":"G1","gamerAccessToken":"T1"}""")))
        // Fails the setup early if P1 could not be selected, since every query in these tests uses
        // P1.
        assertEquals("P1", user.selectProfile("P1").profile?.profileGuid)
        // Both seeded rows start LOCKED, with no timestamp and zero retries.
        await { db.updateAll(listOf(entry("a"), entry("b"))) }
    }

    @Test
    fun unlockWithoutNetworkIsQueuedAndCounted() {
        // With no active network the unlock is expected to be kept for later instead of sent.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        val offline = AchievementUtil.isNetworkUnavailable(app)
        val result: AchievementSummary = await { NetflixGames.getInstance().achievementApi.unlock("a", offline, "r1") }
        // Offline, the unlock still reports OK for a; pairing code and id compares both in one
        // assert.
        assertEquals(AchievementErrorCode.OK to "a", result.progress to result.achievement.id)
        // The row waits as LOCKED_AWAIT_SERVER_UNLOCK until a later send.
        assertEquals(AchievementDefaults.LOCKED_AWAIT_SERVER_UNLOCK, state("a"))
        // Only a is pending, so the first value of the active-update count flow is 1.
        assertEquals(1, await { db.activeUpdateCount("P1").first() })
    }

    @Test
    fun serverAnswersDecideTheStoredState() {
        val api = NetflixGames.getInstance().achievementApi
        // Online, but every GraphQL request fails here: a network error, and the entry goes back to locked.
        assertEquals(AchievementErrorCode.ERROR_NETWORK, await { api.unlock("a", false, "r1") }.progress)
        assertEquals(AchievementDefaults.LOCKED, state("a"))
        val unlocked = entry("a", AchievementDefaults.UNLOCKED_AWAIT_NOTIFY)
        // A Success answer stores the row it carries: a becomes UNLOCKED_AWAIT_NOTIFY and the
        // returned summary reports it unlocked.
        assertEquals(true, await { api.resolveUnlockResult(listOf(AchievementResult.Success(unlocked, "t")), "P1", entry("a")) }.achievement.isUnlocked)
        assertEquals(AchievementDefaults.UNLOCKED_AWAIT_NOTIFY, state("a"))
        // An unknown-achievement failure returns that code and removes row b, so its state then
        // reads null.
        val unknown = AchievementResult.Failure(AchievementErrorCode.ERROR_UNKNOWN_ACHIEVEMENT, entry("b"))
        assertEquals(AchievementErrorCode.ERROR_UNKNOWN_ACHIEVEMENT, await { api.resolveUnlockResult(listOf(unknown), "P1", entry("b")) }.progress)
        assertEquals(null, state("b"))
    }

    @Test
    fun listWithoutServerGivesStoredRowsMarksThemSeenAndCounts() {
        val platform = NetflixGames.getInstance().platform
        val user = platform.serviceLocator.get(UserAgent::class.java)!!
        // A repository over the same database, with a network layer on the host user's GraphQL
        // repository.
        val repo = AchievementRepository(app, user, db, AchievementRepositoryImpl(AchievementCallback()).apply { repository = user.graphQLRepository })
        // Adds a third row c that is unlocked but not yet shown to the player.
        await { db.update(entry("c", AchievementDefaults.UNLOCKED_AWAIT_NOTIFY)) }
        val list = await { repo.fetchAchievements(null, false) }
        // The list is expected in the order a, b, c, with only c unlocked.
        assertEquals(listOf("a" to false, "b" to false, "c" to true), list.achievements.map { (it as Achievement).id to it.isUnlocked })
        // Listing marks an unlocked row as seen: c moves from UNLOCKED_AWAIT_NOTIFY to
        // UNLOCKED_AWAIT_SERVER_NOTIFY.
        assertEquals(AchievementDefaults.UNLOCKED_AWAIT_SERVER_NOTIFY, state("c"))
        // AchievementCount(1, 3): one unlocked row, c, out of the three stored.
        assertEquals(AchievementCount(1, 3), await { repo.observeAchievementCount().first() })
    }

    @Test
    fun backgroundSyncKeepsFailedSendsQueuedAndGivesUpOnStaleReceipts() {
        val network = AchievementRepositoryImpl(AchievementCallback()).apply { repository = NetflixGames.getInstance().platform.serviceLocator.get(UserAgent::class.java)!!.graphQLRepository }
        // Four days before now in milliseconds: 4 × 24 × 3,600,000 = 345,600,000.
        val old = System.currentTimeMillis() - 4 * 24 * 3600_000L
        // c waits for the server with a current time; d has waited four days and already has retry
        // count 10.
        await { db.updateAll(listOf(entry("c", AchievementDefaults.UNLOCKED_AWAIT_SERVER_NOTIFY, System.currentTimeMillis()), entry("d", AchievementDefaults.UNLOCKED_AWAIT_SERVER_NOTIFY, old, 10))) }
        await { db.update(entry("a", AchievementDefaults.LOCKED_AWAIT_SERVER_UNLOCK)) }
        // Pending unlocks are sent first, then the sync sends pending notifications; neither send
        // succeeds here.
        await { AchievementManager.unlockPending("P1", db, network, AchievementCallback()) }
        await { AchievementSyncer.syncAchievements("P1", db, network, AchievementCallback(), "r2") }
        val a = await { db.getAchievements("P1", listOf("a")).single() }
        // a's failed send keeps it queued and raises its unlock retry count from 0 to 1.
        assertEquals(AchievementDefaults.LOCKED_AWAIT_SERVER_UNLOCK to 1, a.state to a.awaitUnlockRetryCount)
        // c was sent and failed, so it stays queued with notify retry count 1.
        assertEquals(1, await { db.getAchievements("P1", listOf("c")).single().awaitNotifyRetryCount })
        // d, old and at 10 retries, is marked UNLOCKED_NOTIFIED without any server answer.
        assertEquals(AchievementDefaults.UNLOCKED_NOTIFIED, state("d"))
    }
}
