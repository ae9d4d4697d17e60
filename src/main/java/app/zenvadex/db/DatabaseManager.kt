package app.zenvadex.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.netflix.nfgsdk.internal.cloudsave.db.CloudSaveDatabase
import com.netflix.nfgsdk.internal.cloudsave.db.CloudSaveDatabase_Impl
import com.netflix.nfgsdk.internal.cloudsave.db.Slot

/** The local cloud-save store. */
interface DatabaseManager {
    suspend fun getSlotIdsByState(state: Int, userProfileId: String): List<String>
    suspend fun saveSlot(slot: Slot)
    suspend fun updateSlot(slot: Slot)
    suspend fun getSlot(userProfileId: String, slotId: String, state: Int): Slot?
    suspend fun getSlot(userProfileId: String, slotId: String, requestId: String?): Slot?
    suspend fun deleteSlotById(userProfileId: String, slotId: String)
    suspend fun deleteSlotByState(userProfileId: String, slotId: String, state: Int)
    suspend fun deleteSlotByRequest(userProfileId: String, slotId: String, requestId: String?)
    suspend fun deleteOtherStateSlot(userProfileId: String, slotId: String)
    suspend fun getSnapshotId(userProfileId: String, slotId: String): String?
    suspend fun getSlotIds(userProfileId: String): List<String>
    suspend fun getSlotByState(userProfileId: String, slotId: String, states: List<Int>): List<Slot>
    suspend fun getLocalAndConflictIds(userProfileId: String): List<String>
    fun initDatabaseBlocking()
    suspend fun reportSlots(userId: String?)
    suspend fun printDatabase(userProfileId: String)
}

/** A slot's local copy and the server's copy, either may be missing. */
data class SlotPair(val local: Slot?, val remote: Slot?)

/** The row states' names for the log. */
object SlotState {
    fun getStateString(state: Int): String = when (state) {
        0 -> "REMOTE"
        1 -> "LOCAL"
        2 -> "DELETED"
        3 -> "PENDING_WRITE"
        else -> state.toString()
    }
}

object DatabaseTables {
    /** Which rows count as the slot's local copy (after a delete marker, state 2). */
    object slotPolicy {
        fun allowedStates(): List<Int> = listOf(1, 3)
    }
}

/** Version 1 had no slot table in this form: it is made anew. */
val CLOUD_SAVE_MIGRATION_1_2 = object : Migration(1, 2) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `slot_table`")
        db.execSQL(CloudSaveDatabase_Impl.CREATE_SLOT_TABLE)
    }
}
