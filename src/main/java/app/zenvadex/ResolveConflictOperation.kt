/*
 * Resolves a slot conflict in one pass: it picks the log write type from the resolution, loads the
 * slot's local and server copies, checks that the caller's profile is still current and that both
 * copies exist, and only then deletes one side. Every outcome is logged, and the result carries
 * either Unit or the status's error.
 */
package app.zenvadex

import android.content.Context
import app.status.SlotStatus
import app.zenvadex.db.DatabaseManager
import com.netflix.cl.model.game.CloudSaveWriteType
import com.netflix.games.NetflixResult
import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.mediaclient.service.user.UserAgent
import logging.CloudSaveClient

/** Ends a slot's conflict: KEEP_LOCAL drops the stored server copy, KEEP_REMOTE drops the local copies. */
class ResolveConflictOperation(
    private val reqUuid: String,
    private val profileGuid: String,
    private val slotId: String,
    private val userAgent: UserAgent,
    private val applicationContext: Context,
    private val databaseManager: DatabaseManager,
    private val resolution: ConflictResolution,
    private val zenvaDexCl: CloudSaveClient,
) {
    suspend fun execute(): NetflixResult<Unit> {
        val writeType = if (resolution == ConflictResolution.KEEP_REMOTE) CloudSaveWriteType.resolveSlotRemote else CloudSaveWriteType.resolveSlotLocal
        val tuple = SlotOperations.fetchSlotTuple(profileGuid, slotId, databaseManager)
        val status = when {
            // The profile check comes first, so after a profile switch the result is
            // INTERRUPTED_BY_PLAYER_SWITCH even when a copy is missing.
            profileGuid != userAgent.currentProfileGuid -> SlotStatus.INTERRUPTED_BY_PLAYER_SWITCH
            // A conflict needs both copies; if either is absent, nothing is deleted.
            tuple.local == null || tuple.remote == null -> SlotStatus.BLOB_NAME_NOT_FOUND
            resolution == ConflictResolution.KEEP_REMOTE -> SlotStatus.OK.also { databaseManager.deleteOtherStateSlot(profileGuid, slotId) }
            else -> SlotStatus.OK.also { databaseManager.deleteSlotByState(profileGuid, slotId, 0) }
        }
        // This runs for failures too, so errors are logged as well.
        zenvaDexCl.logWrite(reqUuid, writeType, slotId, null, status, null)
        SlotOperations.clearSlots(profileGuid, databaseManager)
        return if (status == SlotStatus.OK) NetflixResult.withData(Unit) else NetflixResult.withError(status.error)
    }
}
