/*
 * Reports cloud-save reads, writes and exceptions through one interface, and the open default
 * class turns each report into a single line in the SDK log under one tag. Reads and writes go to
 * Log.a. Exceptions pass the throwable to Log.c together with the status.
 */
package logging

import app.status.SlotStatus
import com.netflix.cl.model.game.CloudSaveReadType
import com.netflix.cl.model.game.CloudSaveWriteType
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.cloudsave.db.Slot

/** Reports the cloud-save operations' outcomes. */
interface CloudSaveClient {
    fun logRead(requestUuid: String?, readType: CloudSaveReadType, slotId: String?, snapshotId: String?, status: SlotStatus, timestamp: String?, httpStatusCode: String?)
    /**
     * httpStatusCode defaults to null here, so callers may leave it out; an override cannot
     * declare its own default and inherits this one.
     */
    fun logWrite(requestUuid: String?, writeType: CloudSaveWriteType, slotId: String?, componentName: String?, status: SlotStatus, secondLine: String?, httpStatusCode: String? = null)
    fun logException(status: SlotStatus, requestUuid: String?, throwable: Throwable?)
}

/** Writes the cloud-save reports to the SDK log. */
open class CloudSaveCallback : CloudSaveClient {
    override fun logRead(requestUuid: String?, readType: CloudSaveReadType, slotId: String?, snapshotId: String?, status: SlotStatus, timestamp: String?, httpStatusCode: String?) {
        Log.a(TAG, "read $readType $slotId $requestUuid: $status snapshot=$snapshotId http=$httpStatusCode")
    }

    override fun logWrite(requestUuid: String?, writeType: CloudSaveWriteType, slotId: String?, componentName: String?, status: SlotStatus, secondLine: String?, httpStatusCode: String?) {
        Log.a(TAG, "write $writeType $slotId $requestUuid: $status ($secondLine) http=$httpStatusCode")
    }

    override fun logException(status: SlotStatus, requestUuid: String?, throwable: Throwable?) {
        Log.c(TAG, throwable, "exception $requestUuid: $status")
    }

    /**
     * Not part of CloudSaveClient, so it needs a CloudSaveCallback reference; it logs only how
     * many slots it was given.
     */
    fun logSlots(slots: List<Slot>) {
        Log.a(TAG, "slots: ${slots.size}")
    }

    private companion object { const val TAG = "nf_zenvadex_cl" }
}
