/*
 * Stateless helpers for cloud-save slots: they build Slot rows for writes, deletes and server
 * responses, load a local/remote SlotPair from a DatabaseManager, and map errors to SlotStatus
 * values. The pair from fetchSlotTuple feeds toConflict and logSlotTuple, and only the local side
 * gets its timestamp normalized. Whenever a timestamp is missing or cannot be read, the fallback
 * is Defaults.timeSource.nowString(), so every built row has a timestamp. The object holds no
 * state, and its helpers have no required call order.
 */
package app.zenvadex

import android.content.Context
import app.core.Defaults
import app.zenvadex.db.DatabaseManager
import app.zenvadex.db.DatabaseManagerImpl
import app.zenvadex.db.DatabaseTables
import app.zenvadex.db.SlotPair
import app.graphql.FetchResult
import app.status.SlotStatus
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.games.Error
import com.netflix.games.errors.ErrorCodes
import com.netflix.games.storage.blobs.Base64BlobContainer
import com.netflix.games.storage.blobs.Conflict
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.ActivityUtils
import com.netflix.mediaclient.util.TimeFormat
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseException
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import java.time.Instant
import java.time.format.DateTimeParseException
import java.util.Base64
import java.util.UUID
import java.util.zip.CRC32
import android.database.sqlite.SQLiteFullException

object SlotOperations {

    // ============================================================
    // Timestamp normalizavimas
    // ============================================================
    private fun normalizeSlot(slot: Slot): Slot =
        slot.copy(timestamp = normalizeTimestamp(slot.timestamp))

    /**
     * Makes sure a timestamp is ISO-8601. A valid ISO string is returned unchanged, a numeric
     * string is treated as epoch millis and formatted, and null or any other text becomes the
     * current time.
     */
    private fun normalizeTimestamp(timestamp: String?): String {
        if (timestamp == null) {
            return Defaults.timeSource.nowString()
        }

        // Instant.parse is used only as a check. Its result is discarded and the original string
        // is kept.
        return try {
            // Patikrinti ar timestamp jau ISO-8601
            Instant.parse(timestamp)
            timestamp  // Jau tinkamas formatas
        } catch (e: DateTimeParseException) {
            // Bandyti konvertuoti is epoch millis
            val epochMillis = timestamp.toLongOrNull()
            // For example, "1700000000000" fails ISO parsing, parses as a Long, and is formatted
            // by TimeFormat. "abc" fails both steps and becomes the current time.
            if (epochMillis != null) {
                TimeFormat.formatEpochMillis(epochMillis)
            } else {
                Defaults.timeSource.nowString()  // fallback
            }
        }
    }

    // ============================================================
    // Konverzija SlotPair -> Conflict
    // ============================================================
    fun toConflict(slotTuple: SlotPair): Conflict =
        Conflict(
            Base64BlobContainer(
                slotTuple.remote!!.timestamp,
                slotTuple.remote.content
            ),
            Base64BlobContainer(
                slotTuple.local?.timestamp,
                slotTuple.local!!.content
            )
        )

    // ============================================================
    // DB row talpinimas
    // ============================================================
    fun createDeleteSlot(callerGuid: String, localSlot: Slot): Slot =
        Slot(
            callerGuid,
            localSlot.slotId,
            localSlot.content,
            2,
            null,
            null,
            localSlot.timestamp ?: Defaults.timeSource.nowString()
        )

    /**
     * Stores the server copy in state 0, the same state fetchSlotTuple reads as remote. It keeps
     * the server snapshotId and sets no request uuid.
     */
    fun slotFromResponse(callerGuid: String, response: FetchResult): Slot =
        Slot(
            callerGuid,
            response.slotId,
            response.content,
            0,
            response.snapshotId,
            null,
            response.timestamp ?: Defaults.timeSource.nowString()
        )

    /**
     * localTimeStamp is in epoch millis and is formatted the same way as numeric timestamps in
     * normalizeTimestamp. If it is null, the current time is used.
     */
    fun createWriteSlot(
        profileGuid: String,
        slotId: String,
        reqUuid: String,
        localTimeStamp: Long? = null,
        base64Content: String? = null,
        reqSnapshotId: String? = null
    ): Slot =
        Slot(
            profileGuid, slotId, base64Content,
            3,
            reqSnapshotId,
            reqUuid,
            localTimeStamp?.let(TimeFormat::formatEpochMillis) ?: Defaults.timeSource.nowString()
        )

    // ============================================================
    // Error / status resolution
    // ============================================================
    fun resolveStatus(
        status: SlotStatus,
        slotId: String?,
        callerGuid: String,
        currentGuid: String?
    ): SlotStatus = when {
        // The player check comes first, so a switched player reports INTERRUPTED_BY_PLAYER_SWITCH
        // even when slotId is also null.
        callerGuid != currentGuid -> SlotStatus.INTERRUPTED_BY_PLAYER_SWITCH
        slotId == null            -> SlotStatus.BLOB_NAME_INVALID
        else                      -> status
    }

    /**
     * Both database failure types map to DISK_ACCESS, both Apollo exception types map to NETWORK,
     * and anything else maps to INTERNAL.
     */
    fun mapExceptionToStatus(exception: Throwable): SlotStatus = when (exception) {
        is SQLiteFullException -> SlotStatus.DISK_ACCESS
        is DatabaseException   -> SlotStatus.DISK_ACCESS
        is ApolloNetworkException,
        is ApolloException     -> SlotStatus.NETWORK
        else                   -> SlotStatus.INTERNAL
    }

    /**
     * Content and snapshot fields are always passed as null, so this result carries only status,
     * identifiers, remote timestamp, error text and trace id.
     */
    fun buildResponse(
        slotId: String,
        requestUuid: String,
        status: SlotStatus,
        remoteTimeStamp: String?,
        errorMsg: String?,
        traceId: String?
    ): FetchResult =
        FetchResult(status, slotId, null, null, errorMsg, requestUuid, remoteTimeStamp, traceId)

    /**
     * databaseManager must be a DatabaseManagerImpl, otherwise the cast throws ClassCastException.
     * printDatabase runs only for a non-null guid, but reportSlots always runs, even with null.
     */
    suspend fun clearSlots(callerGuid: String?, databaseManager: DatabaseManager) {
        if (callerGuid != null) {
            (databaseManager as DatabaseManagerImpl).printDatabase(callerGuid)
        }
        (databaseManager as DatabaseManagerImpl).reportSlots(callerGuid)
    }

    // ============================================================
    // fetchSlotTuple — grazina SlotPair(localSlot, remoteSlot)
    // ============================================================
    @Throws(DatabaseException::class)
    suspend fun fetchSlotTuple(callerGuid: String, reqSlotId: String, databaseManager: DatabaseManager): SlotPair {
        // A row in state 2 takes priority. If there is none, the first row in any state allowed by
        // the slot policy is used, and if that is also missing, local is null.
        val localSlot  = databaseManager.getSlot(callerGuid, reqSlotId, 2)
            ?: databaseManager.getSlotByState(callerGuid, reqSlotId, DatabaseTables.slotPolicy.allowedStates()).firstOrNull()
        // The remote side is only ever the state 0 row, which may be null.
        val remoteSlot = databaseManager.getSlot(callerGuid, reqSlotId, 0)
        
        // Only local is normalized, so the remote timestamp stays exactly as stored.
        return SlotPair(
            local  = localSlot?.let(SlotOperations::normalizeSlot),
            remote = remoteSlot  // Remote nenormalizuojamas
        )
    }

    // ============================================================
    // Helper-ai
    // ============================================================
    fun newRequestUuid(): String =
        UUID.randomUUID().toString()

    /**
     * A null error or a null code both give "0".
     */
    fun errorCodeString(error: Error?): String =
        error?.code?.toString() ?: "0"

    /**
     * A null error or a null code both give "OK"; otherwise the code is looked up in ErrorCodes.
     */
    fun errorMessage(error: Error?): String =
        error?.code?.let(ErrorCodes::getErrorString) ?: "OK"

    /**
     * Null input gives null. Malformed Base64 makes the JDK decoder throw
     * IllegalArgumentException.
     */
    fun decodeBase64(base64String: String?): ByteArray? =
        base64String?.let { Base64.getDecoder().decode(it) }

    /**
     * Null input gives an empty string, not null.
     */
    fun encodeBase64(data: ByteArray?): String =
        data?.let { Base64.getEncoder().encodeToString(it) } ?: ""

    /**
     * The checksum is taken over the UTF-8 bytes of the Base64 text, not over the decoded data.
     * Callers comparing checksums must use the same encoded form.
     */
    fun crc32Checksum(base64Input: String): String {
        val crc = CRC32()
        crc.update(base64Input.toByteArray(Charsets.UTF_8))
        // CRC32.value is an unsigned 32-bit result, so the decimal string ranges from 0 to
        // 4294967295.
        return crc.value.toString()
    }

    /**
     * Only NETWORK and INTERNAL count as retryable. DISK_ACCESS and every other status do not.
     */
    fun isRetryable(status: SlotStatus): Boolean =
        status == SlotStatus.NETWORK || status == SlotStatus.INTERNAL

    fun isOffline(context: Context): Boolean =
        !ActivityUtils.isNetworkAvailable(context)

    // ============================================================
    // Debug helpers
    // ============================================================
    fun logSlotTuple(
        tag: String, 
        profileGuid: String, 
        reqSlotId: String, 
        reqUuid: String?, 
        status: SlotStatus, 
        slotTuple: SlotPair
    ) {
        // Spausdinami tik pirmi 10 turinio simboliu
        Log.a(tag, "slotTuple(local)  $profileGuid, $reqSlotId, $reqUuid, ${status.name}, data: ${slotTuple.local?.content?.substring(0, minOf(slotTuple.local?.content?.length ?: 0, 10))}")
        // The substring end is capped at the content length, so content shorter than 10 characters
        // does not throw. Null content prints "null".
        Log.a(tag, "slotTuple(remote) $profileGuid, $reqSlotId, $reqUuid, status: ${status.name}, data: ${slotTuple.remote?.content?.substring(0, minOf(slotTuple.remote?.content?.length ?: 0, 10))}")
    }
}
