/*
 * executeGetIds is the only public entry point, and its result depends on connectivity and on the
 * outcome of the fetch. Offline or unexpected-exception paths go to runWithFallback. Fetch errors
 * are answered without touching remote entries. A successful fetch prunes state-0 rows and merges
 * the server list with local IDs. The paths that build a result go through buildResult, which logs
 * the read and turns a status into data or an error. All database queries need databaseManager to
 * be a DatabaseManagerImpl, and they read or delete by the numeric states 0 and 1.
 */
package app.zenvadex

import android.content.Context
import logging.CloudSaveClient
import app.zenvadex.db.DatabaseManager
import app.zenvadex.db.DatabaseManagerImpl
import app.status.SlotStatus
import app.graphql.GraphQlFetcher
import com.netflix.cl.model.game.CloudSaveReadType
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Fetches the remote cloud save slot IDs, prunes remote-state entries that the
 * server no longer reports, merges the result with local slots, and
 * returns the combined ID list.  Falls back to local data whenever the device is
 * offline or the fetch fails.
 */
internal class SlotDownloader(
    private val callerGuid: String,
    private val userAgent: UserAgent,
    private val applicationContext: Context,
    private val databaseManager: DatabaseManager,
    private val zenvaDexCl: CloudSaveClient,
    private val reqUuid: String,
) {

    /**
     * Logs the read first, then wraps the list. With status OK and ids [a], the result carries
     * [a]. With any other status, the list is dropped and only status.error is returned.
     */
    private fun buildResult(ids: List<String>, status: SlotStatus, guid: String?): NetflixResult<List<String>> =
        ids.also {
            zenvaDexCl.logRead(
                reqUuid,
                CloudSaveReadType.getIds,
                null,
                null,
                status,
                timestamp = null, httpStatusCode = guid,
            )
            Log.d("nf_zenvadex_OperationGetIds", "response: $reqUuid errorCode: ${status.name}, data: $it")
        }.let {
            if (status == SlotStatus.OK) {
                NetflixResult.withData(it)
            } else {
                NetflixResult.withError(status.error)
            }
        }

    @Throws(DatabaseException::class)
    private suspend fun pruneStaleRemoteEntries(result: NetflixResult<List<String>>) {
        // Pruning runs only for a successful fetch, because an error result carries no server list
        // and every state-0 row would be treated as stale.
        if (result.error != null) return

        // A DatabaseManager that is not a DatabaseManagerImpl throws here. executeGetIds catches
        // that as an ordinary exception and falls back.
        val remoteDbSlots: MutableList<String> = (databaseManager as DatabaseManagerImpl)
            .getSlotIdsByState(0, callerGuid)
            .toMutableList()

        @Suppress("UNCHECKED_CAST")
        (result.data as List<String>?)?.forEach { remoteDbSlots.remove(it) }

        Log.d("nf_zenvadex_OperationGetIds", "pruneStaleRemoteEntries $reqUuid pruned remote dbSlots: $remoteDbSlots")
        // Whatever remains is a state-0 ID the server did not report. With stored [a, b, c] and
        // server [b], rows a and c are deleted. remove drops only one occurrence per reported ID.
        remoteDbSlots.forEach {
            (databaseManager as DatabaseManagerImpl).deleteSlotByState(callerGuid, it, 0)
        }
    }

    suspend fun executeGetIds(): NetflixResult<List<String>> {
        Log.d("nf_zenvadex_OperationGetIds", "$callerGuid, $reqUuid")
        SlotOperations.clearSlots(callerGuid, databaseManager)
        return try {
            if (SlotOperations.isOffline(applicationContext)) {
                runWithFallback()
            } else {
                val fetchResult = GraphQlFetcher(userAgent, reqUuid).fetchResult()
                fetchResult.result.error?.let { error ->
                    zenvaDexCl.logException(SlotStatus.fromCode(error.code), reqUuid, null)
                    // Code -3 returns an empty list with an error status. Every other fetch error
                    // is reported as OK, carrying the locally known unsynced IDs instead.
                    if (error.code == -3) {
                        buildResult(emptyList(), SlotStatus.fromCode(error.code), fetchResult.guid)
                    } else {
                        buildResult(getUnsyncedIds(), SlotStatus.OK, fetchResult.guid)
                    }
                } ?: run {
                    pruneStaleRemoteEntries(fetchResult.result)
                    // Local and conflict IDs are combined, then the applicable state-1 slots found
                    // by filterExistingSlots are subtracted before merging.
                    var resultSlotIds = (databaseManager as DatabaseManagerImpl).getLocalAndConflictIds(callerGuid)
                    val bufferFileIds = filterExistingSlots()
                    resultSlotIds = resultSlotIds.minus(bufferFileIds.toSet())

                    // Remote ids come first, followed by the remaining local ones, without duplicates
                    @Suppress("UNCHECKED_CAST")
                    (fetchResult.result.data as List<String>?)
                        ?.let { resultSlotIds = (it + resultSlotIds).distinct() }

                    buildResult(resultSlotIds, SlotStatus.OK, fetchResult.guid)
                        .also { SlotOperations.clearSlots(callerGuid, databaseManager) }
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops, instead of being swallowed by the
            // generic handler below and answered from local data.
            throw e
        } catch (e: Exception) {
            zenvaDexCl.logException(SlotOperations.mapExceptionToStatus(e), reqUuid, e)
            // Any other failure, including database errors raised while pruning or merging, is
            // logged with a mapped status and answered from local data.
            runWithFallback()
        }
    }

    @Throws(DatabaseException::class)
    private suspend fun getDbIds(): List<String> =
        ((databaseManager as DatabaseManagerImpl).getSlotIds(callerGuid)).distinct()

    @Throws(DatabaseException::class)
    private suspend fun getUnsyncedIds(): List<String> {
        val dbSlots = getDbIds()
        // An empty list skips the state-1 scan, saving one getSlot query per state-1 slot.
        return if (dbSlots.isNotEmpty()) {
            dbSlots.minus(filterExistingSlots().toSet())
        } else {
            dbSlots
        }
    }

    /**
     * Returns state-1 IDs whose stored slot exists and reports isApplicable. A missing slot, where
     * getSlot returns null, is excluded.
     */
    private suspend fun filterExistingSlots(): List<String> {
        val localStateSlots = (databaseManager as DatabaseManagerImpl).getSlotIdsByState(1, callerGuid)
        val applicableBuffer = mutableListOf<String>()
        localStateSlots.forEach { slotId ->
            val localSlot = (databaseManager as DatabaseManagerImpl).getSlot(callerGuid, slotId, 1)
            if (localSlot?.isApplicable() == true) {
                applicableBuffer.add(slotId)
            }
        }
        return applicableBuffer
    }

    private suspend fun runWithFallback(): NetflixResult<List<String>> {
        return try {
            getUnsyncedIds()
                .let { buildResult(it, SlotStatus.OK, null) }
                .also {
                    SlotOperations.clearSlots(callerGuid, databaseManager)
                }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            zenvaDexCl.logException(SlotStatus.DISK_ACCESS, reqUuid, e)
            // If reading local data fails, error -5 is returned directly without buildResult, so
            // no read is logged for this path.
            NetflixResult.withError(-5)
        }
    }
}
