/*
 * Reads one save slot for a caller and answers with its content, or with a conflict between the
 * local and remote copies. execute calls clearSlots first. Offline, it resolves from the database.
 * Online, it syncs the slot and fetches it remotely, then syncWithRemote saves the returned
 * content or deletes the stored row before resolving. resolveStatus reloads the local/remote pair
 * from the database and settles the final status, and buildResult logs that outcome and turns it
 * into a NetflixResult. Exceptions are mapped to a status, and that status either fails at once or
 * is resolved against stored data.
 */
package app.zenvadex

import android.content.Context
import app.zenvadex.db.DatabaseManager
import app.zenvadex.db.SlotPair
import app.graphql.FetchRequest
import logging.CloudSaveClient
import app.status.SlotStatus
import com.netflix.cl.model.game.CloudSaveReadType
import com.netflix.games.NetflixResult
import com.netflix.games.storage.blobs.Base64BlobContainer
import com.netflix.games.storage.blobs.ReadPlayerBlobResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseException

internal class ReadSlotOperation(
    private val callerGuid: String,
    private val reqSlotId: String,
    private val userAgent: UserAgent,
    private val applicationContext: Context,
    private val databaseManager: DatabaseManager,
    private val zenvaDexCl: CloudSaveClient,
    private val reqUuid: String,
) {

    private fun buildResult(status: SlotStatus, slotTuple: SlotPair, errorDetail: String?, httpStatusCode: String?): NetflixResult<ReadPlayerBlobResult> {
        Globals.slotOperations.logSlotTuple("nf_zenvadex_OperationReadSlot", callerGuid, reqSlotId, reqUuid, status, slotTuple)
        // The etag and version prefer the remote copy and fall back to the local one; both are
        // null when the pair is empty.
        val resolvedEtag = slotTuple.remote?.snapshotId ?: slotTuple.local?.snapshotId
        val resolvedVersion = slotTuple.remote?.timestamp ?: slotTuple.local?.timestamp
        zenvaDexCl.logRead(reqUuid, CloudSaveReadType.readId, reqSlotId, resolvedEtag, status, resolvedVersion, httpStatusCode)
        return when (status) {
            // These three statuses yield data rather than an error, so BLOB_NAME_NOT_FOUND returns
            // a container with null content instead of failing.
            SlotStatus.OK, SlotStatus.BLOB_NAME_NOT_FOUND, SlotStatus.SLOT_CONFLICT -> {
                // With both copies present, the result carries an empty container plus a conflict
                // built from the pair, leaving the choice to the caller.
                if (slotTuple.local != null && slotTuple.remote != null) {
                    NetflixResult.withData(ReadPlayerBlobResult(Base64BlobContainer(null, null), Globals.slotOperations.toConflict(slotTuple)))
                } else {
                    // A local copy flagged deleted is passed over for the remote one; if the
                    // remote is also null, the container holds nulls.
                    val slot = slotTuple.local?.takeIf { !it.isDeleted() } ?: slotTuple.remote
                    NetflixResult.withData(ReadPlayerBlobResult(Base64BlobContainer(slot?.timestamp, slot?.content), null))
                }
            }
            else -> NetflixResult.withError(status.error, errorDetail)
        }
    }

    @Throws(DatabaseException::class)
    private suspend fun resolveStatus(status: SlotStatus, errorDetail: String?, httpStatusCode: String?): NetflixResult<ReadPlayerBlobResult> {
        var finalStatus = status
        // The pair is read back from the database, so it reflects whatever syncWithRemote has just
        // saved or deleted.
        val slotTuple = Globals.slotOperations.fetchSlotTuple(callerGuid, reqSlotId, databaseManager)
        var resultTuple = slotTuple
        when {
            slotTuple.local != null && slotTuple.remote != null -> {
                val local = slotTuple.local
                // Offline or on a network failure the local slot wins when its state allows it
                if (Globals.slotOperations.isOffline(applicationContext) || finalStatus == SlotStatus.NETWORK) {
                    // Only local states 1 and 2 resolve without a conflict; the remote half is
                    // dropped so buildResult returns local content, e.g. state 1 while offline
                    // gives OK with SlotPair(local, null).
                    if (local != null && (local.state == 1 || local.state == 2)) {
                        finalStatus = SlotStatus.OK
                        resultTuple = SlotPair(local, null)
                    } else {
                        finalStatus = SlotStatus.SLOT_CONFLICT
                    }
                } else {
                    finalStatus = SlotStatus.SLOT_CONFLICT
                }
            }
            // Reached when at most one copy exists. Offline, or for any status outside the four
            // lock and limit ones, the status is recomputed from data: no copies, or a local copy
            // without content, gives BLOB_NAME_NOT_FOUND, and otherwise OK. A NETWORK failure with
            // only a cached remote copy therefore still yields OK.
            Globals.slotOperations.isOffline(applicationContext) || (finalStatus !in listOf(SlotStatus.SLOT_LOCKED, SlotStatus.LOCAL_STORAGE_LIMIT_EXCEEDED, SlotStatus.CLOUD_STORAGE_LIMIT_EXCEEDED, SlotStatus.QUOTA_EXCEEDED)) -> {
                val local = slotTuple.local
                finalStatus = if ((local == null && slotTuple.remote == null) || (local != null && local.content == null)) {
                    SlotStatus.BLOB_NAME_NOT_FOUND
                } else {
                    SlotStatus.OK
                }
            }
        }
        Log.a("nf_zenvadex_OperationReadSlot", "status: $finalStatus, slotTuple.local: ${slotTuple.local != null}, slotTuple.remote: ${slotTuple.remote != null}")
        return buildResult(finalStatus, resultTuple, errorDetail, httpStatusCode)
    }

    @Throws(DatabaseException::class)
    suspend fun execute(): NetflixResult<ReadPlayerBlobResult> {
        Log.a("nf_zenvadex_OperationReadSlot", "$callerGuid, $reqSlotId, $reqUuid")
        // clearSlots runs before the read, and again after the result is resolved on the offline
        // and remote paths.
        Globals.slotOperations.clearSlots(callerGuid, databaseManager)
        try {
            if (Globals.slotOperations.isOffline(applicationContext)) {
                // Offline, the read is settled purely from stored slots, starting from an OK
                // status.
                return resolveStatus(SlotStatus.OK, null, null).also {
                    Globals.slotOperations.clearSlots(callerGuid, databaseManager)
                }
            }
            val synchronizer = SlotSynchronizer(callerGuid, userAgent, applicationContext, databaseManager, zenvaDexCl)
            synchronizer.syncSlot(reqSlotId)
            return syncWithRemote()
        } catch (exception: Exception) {
            Log.c("nf_zenvadex_OperationReadSlot", "OperationReadSlot exception $exception")
            val slotStatus = Globals.slotOperations.mapExceptionToStatus(exception)
            zenvaDexCl.logException(slotStatus, reqUuid, exception)
            // Lock and storage or quota failures return the error at once with an empty pair.
            // Other exceptions fall back to resolving from stored data, which may still produce
            // OK.
            return when (slotStatus) {
                SlotStatus.SLOT_LOCKED, SlotStatus.LOCAL_STORAGE_LIMIT_EXCEEDED,
                SlotStatus.CLOUD_STORAGE_LIMIT_EXCEEDED, SlotStatus.QUOTA_EXCEEDED ->
                    buildResult(slotStatus, SlotPair(null, null), null, null)
                else ->
                    resolveStatus(slotStatus, null, null)
            }
        }
    }

    @Throws(DatabaseException::class)
    private suspend fun syncWithRemote(): NetflixResult<ReadPlayerBlobResult> {
        val operation = FetchRequest(userAgent, reqSlotId, reqUuid).execute()
        // For a non-retryable status the response is treated as final: its content is saved, or
        // the slot's state-0 row is deleted when the content is absent. A retryable status leaves
        // the database untouched.
        if (!Globals.slotOperations.isRetryable(operation.status)) {
            if (operation.content != null) {
                databaseManager.saveSlot(Globals.slotOperations.slotFromResponse(callerGuid, operation))
            } else {
                databaseManager.deleteSlotByState(callerGuid, reqSlotId, 0)
            }
        }
        // The server's error message and HTTP code are passed on for the error result and the read
        // log.
        val result = resolveStatus(operation.status, operation.errorMessage, operation.httpStatusCode)
        Globals.slotOperations.clearSlots(callerGuid, databaseManager)
        return result
    }
}
