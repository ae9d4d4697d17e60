/*
 * Reads, deletes and writes a cloud-save slot's server copy through GraphQL, turning each reply
 * into a FetchResult. All three calls follow the same path. Coroutine cancellation is rethrown.
 * Any other exception is mapped to a status without a trace id. A reply with no data becomes
 * INTERNAL with the first GraphQL error message. The typed outcomes are then checked in a fixed
 * order. The trace id taken from the reply goes into the result as correlationId.
 */
package app.graphql

import app.graphql.operations.NgpProgressSlotQuery
import app.graphql.operations.ProgressDeleteSlotMutation
import app.graphql.operations.ProgressSaveSlotMutation
import app.status.SlotStatus
import app.zenvadex.SlotOperations
import com.netflix.mediaclient.service.user.UserAgent
import graphql.artwork.extractTraceId
import kotlin.coroutines.cancellation.CancellationException

/** Reads a slot's server copy: OK with its snapshot, BLOB_NAME_NOT_FOUND without one, or the failure. */
class FetchRequest(private val userAgent: UserAgent, private val slotId: String, private val requestUuid: String) {
    suspend fun execute(): FetchResult {
        val response = try {
            userAgent.graphQLRepository.execute(NgpProgressSlotQuery(slotId), requestUuid = requestUuid)
        } catch (e: CancellationException) {
            // CancellationException is itself an Exception. Without this rethrow, the next catch
            // would turn a cancelled coroutine into an ordinary failed result.
            throw e
        } catch (e: Exception) {
            // No reply exists here, so both the trace id and the timestamp stay null.
            return FetchResult(SlotOperations.mapExceptionToStatus(e), slotId, null, null, e.message, requestUuid, null, null)
        }
        val traceId = extractTraceId(response)
        // With no data, the message is the first GraphQL error's, or null when no errors are
        // listed.
        val slot = response.data?.progressSlot
            ?: return FetchResult(SlotStatus.INTERNAL, slotId, null, null, response.errors?.firstOrNull()?.message, requestUuid, null, traceId)
        // A validation error is checked before the snapshot, so it becomes BLOB_NAME_INVALID with
        // the error's text.
        slot.validationError?.let { return FetchResult(SlotStatus.BLOB_NAME_INVALID, slotId, null, null, it.toString(), requestUuid, null, traceId) }
        // A missing slot and a slot without a current snapshot both give BLOB_NAME_NOT_FOUND with
        // no message.
        val snapshot = slot.slot?.currentSnapshot?.profile
            ?: return FetchResult(SlotStatus.BLOB_NAME_NOT_FOUND, slotId, null, null, null, requestUuid, null, traceId)
        // Content is the snapshot's base64 data as received, and the timestamp is its creation
        // time as text.
        return FetchResult(SlotStatus.OK, slotId, snapshot.directDownload.base64Data, snapshot.id, null, requestUuid, snapshot.createTimestamp.toString(), traceId)
    }
}

/** Deletes a slot's server copy if it is still [snapshotId]; a newer server copy comes back as SLOT_CONFLICT. */
class OnlineDeleteRequest(
    private val slotId: String,
    private val snapshotId: String?,
    private val requestUuid: String,
    private val userAgent: UserAgent,
    private val profileGuid: String,
) {
    suspend fun execute(): FetchResult {
        val response = try {
            userAgent.graphQLRepository.execute(ProgressDeleteSlotMutation(slotId, snapshotId ?: ""), profileGuid, requestUuid)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return FetchResult(SlotOperations.mapExceptionToStatus(e), slotId, null, snapshotId, e.message, requestUuid, null, null)
        }
        val traceId = extractTraceId(response)
        val outcome = response.data?.deleteSlot
            ?: return FetchResult(SlotStatus.INTERNAL, slotId, null, snapshotId, response.errors?.firstOrNull()?.message, requestUuid, null, traceId)
        // On success the snapshot id is the server's lastSnapshotId, not the one sent.
        outcome.deleteSlotSuccess?.let { return FetchResult(SlotStatus.OK, slotId, null, it.lastSnapshotId, null, requestUuid, null, traceId) }
        // A conflict that carries a current snapshot returns that newer server copy as
        // SLOT_CONFLICT. A conflict without one returns SLOT_NOT_FOUND.
        outcome.slotConflictError?.let { conflict ->
            val current = conflict.currentSnapshot?.profile
                ?: return FetchResult(SlotStatus.SLOT_NOT_FOUND, slotId, null, snapshotId, null, requestUuid, null, traceId)
            return FetchResult(SlotStatus.SLOT_CONFLICT, slotId, current.directDownload.base64Data, current.id, null, requestUuid, current.createTimestamp.toString(), traceId)
        }
        // Any remaining outcome becomes BLOB_NAME_INVALID, with the validation error's text or a
        // null message.
        return FetchResult(SlotStatus.BLOB_NAME_INVALID, slotId, null, snapshotId, outcome.validationError?.toString(), requestUuid, null, traceId)
    }
}

/** Writes a slot's data over its server copy [snapshotId]: OK with the new snapshot id, or SLOT_CONFLICT with the newer server copy. */
class OnlineSaveRequest(
    private val slotId: String,
    private val content: String,
    private val snapshotId: String?,
    private val requestUuid: String,
    private val userAgent: UserAgent,
    private val profileGuid: String,
) {
    suspend fun execute(): FetchResult {
        val response = try {
            userAgent.graphQLRepository.execute(ProgressSaveSlotMutation(slotId, content, snapshotId ?: ""), profileGuid, requestUuid)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return FetchResult(SlotOperations.mapExceptionToStatus(e), slotId, null, snapshotId, e.message, requestUuid, null, null)
        }
        val traceId = extractTraceId(response)
        val outcome = response.data?.saveSlot
            ?: return FetchResult(SlotStatus.INTERNAL, slotId, null, snapshotId, response.errors?.firstOrNull()?.message, requestUuid, null, traceId)
        // Content echoes the data just written, and the snapshot id is the new one from the
        // server. The timestamp stays null.
        outcome.saveSlotSuccess?.let { return FetchResult(SlotStatus.OK, slotId, content, it.snapshotId, null, requestUuid, null, traceId) }
        // Unlike delete, a conflict without a current snapshot does not stop here and falls
        // through to the checks below.
        outcome.slotConflictError?.currentSnapshot?.profile?.let { current ->
            return FetchResult(SlotStatus.SLOT_CONFLICT, slotId, current.directDownload.base64Data, current.id, null, requestUuid, current.createTimestamp.toString(), traceId)
        }
        outcome.validationError?.let { return FetchResult(SlotStatus.BLOB_NAME_INVALID, slotId, null, snapshotId, it.toString(), requestUuid, null, traceId) }
        // The last case becomes CLOUD_STORAGE_LIMIT_EXCEEDED, with the outcome's typename as the
        // message.
        return FetchResult(SlotStatus.CLOUD_STORAGE_LIMIT_EXCEEDED, slotId, null, snapshotId, outcome.typename, requestUuid, null, traceId)
    }
}
