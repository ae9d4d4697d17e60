package zenvadex.queue

import android.content.Context
import app.zenvadex.db.DatabaseManager
import app.zenvadex.queue.PendingOperationQueue
import app.zenvadex.queue.insertEntry
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.queue.db.RequestEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The owner of the cloud-save offline queue: the operations waiting for the server (request_table, by type:
 * 0 save, 1 delete, 2 read, 3 and 4 conflict resolution), which of them are being sent, and their sender.
 */
class ZenvaDexQueue(val context: Context, val userAgent: UserAgent, val databaseManager: DatabaseManager) : CoroutineScope {
    override val coroutineContext = SupervisorJob() + Dispatchers.IO

    val requestDatabaseManager = PendingOperationQueue(context)
    private val callbackDao = CallbackDao()
    val leaderboardDataAdapter = LeaderboardDataAdapterImpl(this)

    fun getCallbackDao() = callbackDao

    /** Queues a save of [content] to the slot, sent by the next flush. */
    suspend fun enqueueSave(profileGuid: String, slotId: String, content: String, requestUuid: String) =
        insertEntry(requestDatabaseManager.openDatabase().requestDao(), RequestEntry(0, profileGuid, slotId, content, System.currentTimeMillis(), requestUuid, 0))

    /** Sends every queued operation whose slot has none on its way; the job ends when they are answered. */
    fun triggerFlush(reason: String): Job = launch { TriggerFlushLambda(this@ZenvaDexQueue, reason).run(this) }

    /** The operations on their way to the server, one per slot, by the key of the operation. */
    class CallbackDao {
        private val callbacks = mutableMapOf<String, String>()

        @Synchronized fun countCallbacks() = callbacks.size
        @Synchronized fun findCallbacks(slot: String): String? = callbacks[slot]
        @Synchronized fun update(slot: String, key: String) { callbacks[slot] = key }
        @Synchronized fun remove(slot: String) { callbacks.remove(slot) }
    }

    companion object {
        fun keyForOp0(profileGuid: String, requestUuid: String, slot: String) = "saveSlot/$profileGuid/$slot/$requestUuid"
        fun keyForOp1(profileGuid: String, requestUuid: String, slot: String) = "deleteSlot/$profileGuid/$slot/$requestUuid"
        fun keyForOp2(profileGuid: String, requestUuid: String, slot: String) = "readSlot/$profileGuid/$slot/$requestUuid"
        fun keyForOp3(profileGuid: String, requestUuid: String, slot: String) = "resolveConflict/$profileGuid/$slot/$requestUuid"
    }
}
