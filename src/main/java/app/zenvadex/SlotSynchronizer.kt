/*
 * Pushes a slot's pending local delete to the server before the slot is read, using the delete
 * marker row kept in the local store.
 */
package app.zenvadex

import android.content.Context
import app.zenvadex.db.DatabaseManager
import com.netflix.mediaclient.service.user.UserAgent
import logging.CloudSaveClient

/** Before a read, sends a slot's pending local delete (state 2) to the server. */
class SlotSynchronizer(
    private val callerGuid: String,
    private val userAgent: UserAgent,
    private val applicationContext: Context,
    private val databaseManager: DatabaseManager,
    private val zenvaDexCl: CloudSaveClient,
) {
    suspend fun syncSlot(slotId: String) {
        // With no state-2 row for this slot, it returns at once without any server call.
        val deleted = databaseManager.getSlot(callerGuid, slotId, 2) ?: return
        // This reuses the marker's request id, or a new uuid when the row has none.
        DeleteSlotOperation(callerGuid, slotId, userAgent, applicationContext, databaseManager, zenvaDexCl, deleted.requestId ?: SlotOperations.newRequestUuid(), true)
            .deleteOnline("nf_zenvadex_SlotSynchronizer", deleted)
    }
}
