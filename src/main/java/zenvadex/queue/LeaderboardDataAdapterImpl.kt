package zenvadex.queue

import app.graphql.OnlineSaveRequest
import app.status.SlotStatus
import app.zenvadex.SlotOperations
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.cloudsave.db.Slot

/**
 * The queue's sender: sends a queued save (the slot write) and settles it by the server's answer. A save the
 * server took becomes the slot's server copy; a conflict stores the server's newer copy beside the local one;
 * a network or internal failure stays queued for the next flush; any other answer drops it.
 */
class LeaderboardDataAdapterImpl(private val owner: ZenvaDexQueue) {
    suspend fun onRequestQueued(profileGuid: String, requestUuid: String) {
        val queue = owner.requestDatabaseManager
        val request = queue.getAll().firstOrNull { it.firstId == profileGuid && it.secondId == requestUuid } ?: return
        try {
            val entry = queue.findBySlot(profileGuid, request.slot)
            if (entry == null || entry.requestUuid != requestUuid || entry.type != 0 || entry.content == null) return
            val db = owner.databaseManager
            val local = db.getSlot(profileGuid, entry.slotId, 1)?.takeIf { it.requestId == requestUuid }
            val result = OnlineSaveRequest(entry.slotId, entry.content, local?.snapshotId ?: db.getSnapshotId(profileGuid, entry.slotId), requestUuid, owner.userAgent, profileGuid).execute()
            Log.a(TAG, "saveSlot ${entry.slotId} $requestUuid: ${result.status}")
            if (SlotOperations.isRetryable(result.status)) return
            queue.deleteBySlot(profileGuid, entry.slotId, requestUuid)
            when (result.status) {
                SlotStatus.OK -> {
                    local?.let { db.deleteSlotByState(profileGuid, entry.slotId, it.state) }
                    db.saveSlot(Slot(profileGuid, entry.slotId, entry.content, 0, result.snapshotId, null, entry.localSystemTimeMs.toString()))
                }
                SlotStatus.SLOT_CONFLICT -> db.saveSlot(Slot(profileGuid, entry.slotId, result.content, 0, result.snapshotId, null, result.timestamp))
                else -> Log.e(TAG, "saveSlot ${entry.slotId} refused: ${result.errorMessage}")
            }
        } finally {
            owner.getCallbackDao().remove(request.slot)
        }
    }

    private companion object { const val TAG = "nf_zenvadex_requestQueue" }
}
