/*
 * Deletes one cloud save slot for a profile, first in the local database and then, when online, by
 * sending an OnlineDeleteRequest and matching the local rows to the server's answer. execute
 * builds a write slot from the stored snapshot id and hands it to deleteSlot; if that throws, it
 * either replies with a disk error or falls back to deleteLocal. resolveDelete turns each server
 * status into database changes. Every reply goes through respond and buildResponse, which log the
 * write and wrap the status in an OperationResult. slotOperations.clearSlots runs before the work
 * and again after most outcomes.
 */
package app.zenvadex

import android.content.Context
import app.zenvadex.Globals.slotOperations
import app.zenvadex.db.DatabaseManager
import app.zenvadex.db.SlotPair
import app.status.SlotStatus
import app.common.result.OperationResult
import app.graphql.FetchResult
import app.graphql.OnlineDeleteRequest
import com.netflix.cl.model.game.CloudSaveWriteType
import com.netflix.games.NetflixResult
import com.netflix.games.storage.blobs.DeletePlayerBlobResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseException
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import logging.CloudSaveClient

/**
 * Deletes a cloud save slot. When offline the slot is only marked as deleted in the local
 * database; otherwise the local slot is saved and the delete is sent to the servers.
 */
public class DeleteSlotOperation(
    public val callerGuid: String,
    public val reqSlotId: String,
    public val userAgent: UserAgent,
    public val applicationContext: Context,
    public val databaseManager: DatabaseManager,
    public val zenvaDexCl: CloudSaveClient,
    public val reqUuid: String,
    public val recordWrite: Boolean
) {

    /**
     * Deletes a cloud save slot.
     *
     * @return OperationResult whose result holds a DeletePlayerBlobResult.
     */
    @Throws(DatabaseException::class)
    public suspend fun execute(): OperationResult {
        Log.a("nf_zenvadex_OperationDeleteSlot", "$callerGuid, $reqSlotId, $reqUuid")
        // Runs the shared slot cleanup for this profile before the snapshot id is read.
        slotOperations.clearSlots(callerGuid, databaseManager)

        val snapshotId = databaseManager.getSnapshotId(callerGuid, reqSlotId)
        // Only the ids and the current snapshot id are set; the timestamp and content are left
        // null.
        val writeSlot = slotOperations.createWriteSlot(
            profileGuid = callerGuid,
            slotId = reqSlotId,
            reqUuid = reqUuid,
            localTimeStamp = null,
            base64Content = null,
            reqSnapshotId = snapshotId
        )

        try {
            // Any exception from deleteSlot, including DatabaseException, is caught below instead
            // of leaving execute.
            return deleteSlot(writeSlot)
        } catch (error: Exception) {
            val status = slotOperations.mapExceptionToStatus(error)
            zenvaDexCl.logException(status, reqUuid, error)

            // Only a DISK_ACCESS status ends with an error reply here; every other mapped status
            // falls through to deleteLocal, so the slot is still marked locally.
            if (status == SlotStatus.DISK_ACCESS) {
                return respond(status, reqUuid)
            }
        }

        return deleteLocal(writeSlot)
    }

    @Throws(DatabaseException::class)
    public suspend fun deleteSlot(slot: Slot): OperationResult {
        // Offline, the slot is only marked locally. Online, it is saved unmarked and then sent to
        // the server, and any exception goes back up to execute.
        return if (slotOperations.isOffline(applicationContext)) {
            deleteLocal(slot)
        } else {
            removeSlot(slot, segmentCorruption = false)
            deleteOnline(Tag, slot)
        }
    }

    public suspend fun deleteLocal(slot: Slot) : OperationResult {
        return try {
            // With segmentCorruption true the saved row carries state 2.
            removeSlot(slot, segmentCorruption = true)

            respond(SlotStatus.OK).also {
                slotOperations.clearSlots(callerGuid, databaseManager)
            }
        } catch (sqlException: Exception) {
            // Any exception from the database writes is logged and returned as DISK_ACCESS rather
            // than rethrown.
            zenvaDexCl.logException(SlotStatus.DISK_ACCESS, reqUuid, sqlException)

            respond(SlotStatus.DISK_ACCESS)
        }
    }

    @Throws(DatabaseException::class)
    public suspend fun removeSlot(slot: Slot, segmentCorruption: Boolean) {
        // The other-state row for reqSlotId is deleted before the given slot is saved.
        databaseManager.deleteOtherStateSlot(callerGuid, reqSlotId)
        if (segmentCorruption) {
            // mark the slot as deleted
            slot.state = 2
        }
        databaseManager.saveSlot(slot)
    }

    @Throws(DatabaseException::class)
    public suspend fun deleteOnline(tag: String, slot: Slot): OperationResult {
        // The snapshot id is read again, so the request uses the value stored after removeSlot.
        val snapshotId = databaseManager.getSnapshotId(callerGuid, reqSlotId)
        Log.a(tag, "handleOnlineDeleteRequest $callerGuid, ${slot.slotId}, $reqUuid, $snapshotId")

        // slot.requestId must be non-null; a null throws here, and execute catches it and maps it
        // to a status.
        val result = OnlineDeleteRequest(
            reqSlotId,
            snapshotId,
            slot.requestId!!,
            userAgent,
            slot.profileGuid
        ).execute()

        return resolveDelete(slot, result)
    }

    @Throws(DatabaseException::class)
    public suspend fun resolveDelete(slot: Slot, result: FetchResult): OperationResult {

        // This is looked up before branching; onlineSlotExists decides whether the row for the
        // server's snapshot id is deleted.
        val onlineSlotExists = databaseManager.getSlot(callerGuid, result.slotId, result.snapshotId) != null

        // Retryable statuses return at once, without touching the database and without the
        // clearSlots call at the end.
        if (slotOperations.isRetryable(result.status)) {
            return respond(result.status, result.requestUuid)
        }

        return when {
            result.status == SlotStatus.SLOT_NOT_FOUND -> {
                // The slot to delete is not on the servers
                if (onlineSlotExists) {
                    databaseManager.deleteSlotByRequest(callerGuid, reqSlotId, result.snapshotId)
                }
                // Rows for this slot id in state 0 are removed whether or not the snapshot row
                // existed.
                databaseManager.deleteSlotByState(callerGuid, reqSlotId, state = 0)
                respond(
                    status = result.status,
                    slot = null,
                    requestUuid = result.requestUuid,
                    correlationId = result.correlationId
                )
            }
            result.status == SlotStatus.SLOT_CONFLICT -> {
                // The server's copy is stored first. If a local row existed for its snapshot, that
                // row is replaced by a new delete slot built from the local slot, and the reply
                // carries the fetched pair. Otherwise the conflict is reported as NETWORK.
                val onlineSlot = slotOperations.slotFromResponse(callerGuid, result)
                databaseManager.updateSlot(onlineSlot)

                if (onlineSlotExists) {
                    databaseManager.deleteSlotByRequest(callerGuid, reqSlotId, result.snapshotId)

                    val newestDeleteSlot = slotOperations.createDeleteSlot(callerGuid, localSlot = slot)
                    databaseManager.updateSlot(newestDeleteSlot)
                    respond(
                        result.status,
                        result.requestUuid,
                        slot = slotOperations.fetchSlotTuple(callerGuid, reqSlotId, databaseManager)
                    )
                } else {
                    respond(SlotStatus.NETWORK, requestUuid = result.requestUuid)
                }
            }

            // both statuses count as a successful delete
            result.status == SlotStatus.OK || result.status.ordinal == 3 -> {
                // Removes the slot by id once the server has accepted the delete, and replies OK
                // whichever of the two statuses arrived.
                databaseManager.deleteSlotById(callerGuid, reqSlotId) // delete the slot
                respond(
                    SlotStatus.OK,
                    requestUuid = result.requestUuid
                )
            }

            else -> {
                // For any other status, the snapshot row is dropped if it exists and the server's
                // status is passed on.
                if (onlineSlotExists) {
                    databaseManager.deleteSlotByRequest(callerGuid, reqSlotId, result.snapshotId)
                }
                respond(result.status, result.requestUuid)
            }
        }.also {
            // Runs after every branch of the when, once the reply has been built.
            slotOperations.clearSlots(callerGuid, databaseManager)
        }
    }

    public fun respond(
        status: SlotStatus,
        requestUuid: String? = null,
        slot: SlotPair? = null,
        correlationId: String? = null
    ): OperationResult {
        return buildResponse(status = status, slot = slot, requestUuid = requestUuid, correlationId = correlationId)
    }

    public fun buildResponse(
        status: SlotStatus,
        slot: SlotPair?,
        requestUuid: String?,
        correlationId: String?,
    ): OperationResult {
        // The write is logged only when recordWrite is false. componentName comes from the local
        // slot's requestId, and secondLine gets the server request uuid.
        if (!recordWrite) {
            zenvaDexCl.logWrite(
                requestUuid = reqUuid,
                writeType = CloudSaveWriteType.deleteSlot,
                slotId = reqSlotId,
                componentName = slot?.local?.requestId,
                status = status,
                secondLine = requestUuid,
            )
        }
        Log.a(Tag, "sendResponse: $callerGuid, $reqSlotId, $reqUuid, ${status.name}")
        val result = when (status) {
            // Success and conflict both return data; a conflict may carry the slot
            SlotStatus.SLOT_CONFLICT,
            SlotStatus.OK -> {
                // With a slot pair, the result wraps toConflict of that pair; with none, as in the
                // OK branch of resolveDelete, it wraps DeletePlayerBlobResult(null).
                slot?.run {
                    NetflixResult.withData(DeletePlayerBlobResult(slotOperations.toConflict(this)))
                } ?: NetflixResult.withData(DeletePlayerBlobResult(null))
            }
            else -> NetflixResult.withError(status.error, correlationId)
        }

        // The uuid stored is the one passed to respond. That is the server's uuid in
        // resolveDelete, reqUuid on execute's disk error path, and null from deleteLocal.
        return OperationResult(result, requestUuid)
    }

    internal companion object {
        private const val Tag = "nf_zenvadex_OperationDeleteSlot"
    }
}
