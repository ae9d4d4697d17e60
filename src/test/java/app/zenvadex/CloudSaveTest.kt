package app.zenvadex

import android.os.Looper
import app.volley.VolleyAgent
import app.zenvadex.db.DatabaseManagerImpl
import com.netflix.games.Callback
import com.netflix.games.NetflixGames
import com.netflix.games.NetflixResult
import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.games.storage.blobs.ReadPlayerBlobResult
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentImpl2
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.nfgsdk.internal.cloudsave.db.CloudSaveDatabase
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import testing.AnsweringRepository
import testing.HostProcess

@RunWith(RobolectricTestRunner::class)
class CloudSaveTest {
    private lateinit var manager: ZenvaDexOperationManager

    @Before
    fun startWithProfile() {
        HostProcess.start()
        val user = NetflixGames.getInstance().platform.serviceLocator.get(UserAgent::class.java) as UserAgentImpl2
        user.session.profiles = mutableListOf(UserProfileImpl(JSONObject("""{"profileGuid":"P1"}""")))
        user.selectProfile("P1")
        manager = NetflixGames.getInstance().cloudSaveManager
    }

    /** Runs one manager call as the game would and waits for its callback on the main thread. */
    private fun <T> call(op: suspend ZenvaDexOperationManager.(Callback<T>) -> Unit): NetflixResult<T> {
        var result: NetflixResult<T>? = null
        manager.launch { manager.op(Callback { result = it }) }
        val end = System.currentTimeMillis() + 20_000
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return result!!
    }

    /** The server (the network agent's GraphQL repository) answers every operation with [body]. */
    private fun server(body: String) = VolleyAgent::class.java.getDeclaredField("repository").apply { isAccessible = true }
        .set(NetflixGames.getInstance().platform.serviceLocator.get(VolleyAgent::class.java), AnsweringRepository(body))

    private fun save(data: String) = call { saveSlot2(Slot("P1", "slot1", data, 1, null, null, null), false, databaseManager, it) }
    private fun read(): NetflixResult<ReadPlayerBlobResult> = call { readSlot2("P1", "slot1", "r-read", databaseManager, it) }

    @Test
    fun saveThenReadAnswersFromTheLocalSlotWhileTheServerCantBeReached() {
        assertNull(save("c2F2ZTE=").error)
        // Every GraphQL request fails here: the read's server fetch ends retryable, the local copy answers.
        assertEquals("c2F2ZTE=", read().data!!.container.data)

        // The delete can't reach the server: the game gets the network error, the delete stays pending locally.
        assertEquals(-7, call { deleteSlot2(Slot("P1", "slot1", null, 1, null, null, null), databaseManager, it) }.error!!.code)
        assertNull(read().data!!.container.data)
        assertEquals(listOf("slot1"), call<List<String>> { listSlots("P1", "r-ids", databaseManager, it) }.data)
    }

    @Test
    fun conflictResolutionKeepsTheChosenCopy() {
        val remote = Slot("P1", "slot1", "cmVtb3Rl", 0, "snap1", null, "2026-01-01T00:00:00Z")
        runBlocking { manager.databaseManager.saveSlot(remote) }
        // A delete that can't reach the server stays pending beside the server copy: the read reports the conflict.
        assertEquals(-7, call { deleteSlot2(Slot("P1", "slot1", null, 1, null, null, null), databaseManager, it) }.error!!.code)
        val conflict = read().data!!
        assertNull(conflict.container.data)
        assertEquals("cmVtb3Rl" to null, conflict.conflict!!.remoteContainer.data to conflict.conflict!!.localContainer.data)
        assertNull(call<Unit> { resolveConflict("r1", "P1", "slot1", ConflictResolution.KEEP_REMOTE, databaseManager, it) }.error)
        assertEquals("cmVtb3Rl", read().data!!.container.data)

        save("bG9jYWw=")
        assertNull(call<Unit> { resolveConflict("r2", "P1", "slot1", ConflictResolution.KEEP_LOCAL, databaseManager, it) }.error)
        assertEquals("bG9jYWw=", read().data!!.container.data)
        // Nothing left to resolve: the slot has one copy.
        assertEquals(-1001, call<Unit> { resolveConflict("r3", "P1", "slot1", ConflictResolution.KEEP_LOCAL, databaseManager, it) }.error!!.code)
    }

    @Test
    fun aDeleteAnsweredForASlotTheServerNeverHadLeavesNoLocalCopy() {
        // A local copy never sent (no snapshot): the server finds no slot to delete, and the copy goes.
        runBlocking { manager.databaseManager.saveSlot(Slot("P1", "slot1", "bG9jYWw=", 1, null, null, "2026-01-01T00:00:00Z")) }
        server("""{"data":{"ngpProgress_deleteSlot":{"__typename":"NGPProgress_SlotConflictError","currentSnapshot":null}}}""")
        assertEquals(-1001, call { deleteSlot2(Slot("P1", "slot1", null, 1, null, null, null), databaseManager, it) }.error!!.code)
        assertEquals(emptyList<String>(), call<List<String>> { listSlots("P1", "r-ids", databaseManager, it) }.data)
    }

    @Test
    fun aDeleteTheLocalStoreRefusesIsReportedWithItsRequestId() {
        runBlocking { manager.databaseManager.saveSlot(Slot("P1", "slot1", "bG9jYWw=", 1, null, null, "2026-01-01T00:00:00Z")) }
        // The local store takes no more writes: the delete ends as a disk error, reported under the request it answers.
        (DatabaseManagerImpl::class.java.getDeclaredField("database").apply { isAccessible = true }.get(manager.databaseManager) as CloudSaveDatabase)
            .openHelper.writableDatabase.execSQL("PRAGMA query_only = ON")
        assertEquals(-5, call { deleteSlot2(Slot("P1", "slot1", null, 1, null, "r-del", null), databaseManager, it) }.error!!.code)
        assertTrue(ShadowLog.getLogsForTag("nf_zenvadex_cl").any { it.msg == "write deleteSlot slot1 r-del: DISK_ACCESS (r-del) http=null" })
    }
}
