package app.zenvadex

import android.content.Context
import app.status.SlotStatus
import app.zenvadex.db.DatabaseManager
import com.netflix.cl.model.game.CloudSaveWriteType
import com.netflix.games.NetflixResult
import com.netflix.games.storage.blobs.WritePlayerBlobResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import logging.CloudSaveClient

/**
 * The slot write (the manager's saveSlot). The data becomes the slot's local copy (state 1), with the server
 * copy's snapshot id; the manager then queues it for the server (ngpProgress_saveSlot, sent by the offline
 * queue's flush). [allowOverwrite] also drops the stored server copy, so the local one wins.
 */
class ProfileSwitchFailureAdapter(
    private val reqUuid: String,
    private val profileGuid: String,
    private val slotId: String,
    private val userAgent: UserAgent,
    private val applicationContext: Context,
    private val databaseManager: DatabaseManager,
    private val data: String,
    private val zenvaDexCl: CloudSaveClient,
    private val allowOverwrite: Boolean,
) {
    suspend fun execute(): NetflixResult<WritePlayerBlobResult> {
        Log.a(TAG, "$profileGuid, $slotId, $reqUuid, allowOverwrite: $allowOverwrite")
        val status = SlotOperations.resolveStatus(SlotStatus.OK, slotId, profileGuid, userAgent.currentProfileGuid)
        if (status != SlotStatus.OK) {
            zenvaDexCl.logWrite(reqUuid, CloudSaveWriteType.saveSlot, slotId, null, status, null)
            return NetflixResult.withError(status.error)
        }
        val snapshotId = databaseManager.getSnapshotId(profileGuid, slotId)
        databaseManager.deleteOtherStateSlot(profileGuid, slotId)
        if (allowOverwrite) databaseManager.deleteSlotByState(profileGuid, slotId, 0)
        databaseManager.saveSlot(SlotOperations.createWriteSlot(profileGuid, slotId, reqUuid, null, data, snapshotId).copy(state = 1))
        zenvaDexCl.logWrite(reqUuid, CloudSaveWriteType.saveSlot, slotId, null, SlotStatus.OK, null)
        SlotOperations.clearSlots(profileGuid, databaseManager)
        return NetflixResult.withData(WritePlayerBlobResult(null))
    }

    private companion object { const val TAG = "nf_zenvadex_OperationSaveSlot" }
}
