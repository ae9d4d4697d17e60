/*
 * Checks that a cloud-save slot write made with no active network waits in the operation manager's
 * queue until a flush sends it, and what a failed send and a conflict answer leave behind. Each
 * test starts a fresh SDK with profile P1 selected, then installs a repository that records each
 * operation name in asked. It switches the Robolectric connectivity shadow's active network off
 * and on. The helpers read results through the manager's own scope, queue and database.
 */
package zenvadex.queue

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import app.volley.VolleyAgent
import app.zenvadex.ZenvaDexOperationManager
import com.netflix.games.Callback
import com.netflix.games.NetflixGames
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentImpl2
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.AnsweringRepository

@RunWith(RobolectricTestRunner::class)
class OfflineQueueTest {
    private val app = RuntimeEnvironment.getApplication()
    private val asked: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()
    private lateinit var manager: ZenvaDexOperationManager

    @Before
    fun startWithProfile() {
        // Clears the SDK's statics and creates the manifest's providers, so getInstance below
        // gives a new instance for each test.
        testing.HostProcess.start()
        val platform = NetflixGames.getInstance().platform
        val user = platform.serviceLocator.get(UserAgent::class.java) as UserAgentImpl2
        // The slot saves and reads below all use profile P1, so it must be the selected profile.
        user.session.profiles = mutableListOf(UserProfileImpl(JSONObject("""{"profileGuid":"P1"}""")))
        user.selectProfile("P1")
        manager = NetflixGames.getInstance().cloudSaveManager
    }

    /** The server (the network agent's GraphQL repository) answers every operation with [body]. */
    private fun server(body: String?) = VolleyAgent::class.java.getDeclaredField("repository").apply { isAccessible = true }
        .set(NetflixGames.getInstance().platform.serviceLocator.get(VolleyAgent::class.java), AnsweringRepository(body, asked))


    /**
     * Launches saveSlot2 in the manager's scope, then idles the main looper until the callback
     * sets result, for up to 20 s. If no callback comes in that time, result!! throws.
     */
    private fun save(data: String): NetflixResult<*> {
        var result: NetflixResult<*>? = null
        manager.launch { manager.saveSlot2(Slot("P1", "slot1", data, 1, null, null, null), false, manager.databaseManager, Callback { result = it }) }
        val end = System.currentTimeMillis() + 20_000
        while (result == null && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        return result!!
    }

    /** The slot writes sent so far (the platform's own requests also reach the server). */
    private fun writes() = asked.count { it == "ProgressSaveSlot" }

    /**
     * triggerFlush gives a Job; joining it makes the counts read afterwards final for that flush.
     */
    private fun flush() = runBlocking { manager.queue.triggerFlush("test").join() }

    private fun queued() = runBlocking { manager.queue.requestDatabaseManager.count() }

    /**
     * In these tests, state 0 holds the synced copy and state 1 the local copy kept beside it
     * after a conflict.
     */
    private fun copy(state: Int) = runBlocking { manager.databaseManager.getSlot("P1", "slot1", state) }

    @Test
    fun aSaveWhileOfflineIsQueuedAndAFlushSendsIt() {
        server("""{"data":{"ngpProgress_saveSlot":{"__typename":"NGPProgress_SaveSlotSuccess","slotClientId":"slot1","snapshotId":"s2"}}}""")
        // Kept so the active network can be restored before the flush.
        val network = (app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        // With no active network, the save succeeds locally: one queued entry and no slot write.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        assertEquals(null, save("c2F2ZTE=").error)
        assertEquals(1, queued())
        assertEquals(0, writes())

        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(network)
        flush()
        assertEquals(1, writes())
        assertEquals(0, queued())
        // The flush stored the sent content under the snapshot id s2 from the answer, and made no
        // second copy.
        assertEquals("c2F2ZTE=" to "s2", copy(0)!!.content to copy(0)!!.snapshotId)
        assertEquals(null, copy(1))

        // The queue is empty now, so a second flush sends nothing and the write count stays 1.
        flush()
        assertEquals(1, writes())
    }

    @Test
    fun aFailedSendStaysQueuedAndAConflictKeepsBothCopies() {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
        assertEquals(null, save("bG9jYWw=").error)
        shadowOf(connectivity).setActiveNetworkInfo(network)
        // Installed after the network is back, so the flush does reach the repository and fails on
        // its empty answer.
        server(null)
        flush()
        // The network failed: the save waits for the next flush.
        assertEquals(1, queued())
        // On a conflict the queue still empties: the server's snapshot s9 becomes state 0 and the
        // local content stays as state 1.
        server("""{"data":{"ngpProgress_saveSlot":{"__typename":"NGPProgress_SlotConflictError","currentSnapshot":{"__typename":"NGPProgress_Snapshot",
            "id":"s9","createTimestamp":"2024-01-02T03:04:05Z","directDownload":{"base64Data":"c2VydmVy"}}}}}""")
        flush()
        assertEquals(0, queued())
        assertEquals("c2VydmVy" to "s9", copy(0)!!.content to copy(0)!!.snapshotId)
        assertEquals("bG9jYWw=", copy(1)!!.content)
    }
}
