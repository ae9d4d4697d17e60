/*
 * Keeps save slots in an encrypted Room database and exposes them through suspend methods. Each
 * method opens the database, fetches the slot DAO and makes one DAO call. Any failure is logged
 * and rethrown as DatabaseException with the original cause attached. openDatabase is the only
 * path to the database: it runs on the IO dispatcher and builds the instance once, guarded by a
 * volatile field and a mutex. reportSlots and printDatabase only log errors and do not rethrow
 * them.
 */
package app.zenvadex.db

import android.content.Context
import androidx.room.Room
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.cloudsave.db.CloudSaveDatabase
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseException
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import app.security.EncryptionKeyStore
import logging.CloudSaveCallback
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory

class DatabaseManagerImpl(private val context: Context, private val callback: CloudSaveCallback?):
    DatabaseManager {
    /**
     * Volatile so that the unlocked first read in openDatabase sees an instance another thread has
     * already assigned.
     */
    @Volatile
    private var database: CloudSaveDatabase? = null
    /**
     * Configures the Room builder's encryption in openDatabase, using state kept in the named key
     * store file.
     */
    private val encryptionKeyStore =
        EncryptionKeyStore(context, ENCRYPTION_KEY_STORE_FILE_NAME)
    /**
     * Guards only the build step in openDatabase; a coroutine Mutex is not reentrant, so nothing
     * inside that lock may call openDatabase again.
     */
    private val mutex = Mutex()


    companion object {
        // Passed to the DAO by deleteOtherStateSlot and getSnapshotId, and excluded by
        // getLocalAndConflictIds.
        const val UNSET_STATE = 0
        private const val TAG = "nf_DatabaseManagerImpl"
        private const val TAG_DB = "nf_zenvadex_db"
        private const val ENCRYPTION_KEY_STORE_FILE_NAME = "cloud_save_encryption_key"
    }

    override suspend fun getSlotIdsByState(state: Int, userProfileId: String): List<String> {
        // Catching Throwable means errors raised while opening the database also come out as
        // DatabaseException.
        try {
            val slotDao = openDatabase().getSlotDao()
            return slotDao.getSlotIdsByState(userProfileId, state)
        } catch (e: Throwable) {
            Log.error(TAG, "getSlotIds exception $e")
            throw DatabaseException("getSlotIds exception", e)
        }
    }

    override suspend fun saveSlot(slot: Slot) {
        try {
            val slotDao = openDatabase().getSlotDao()
            slotDao.saveSlot(slot)
        } catch (e: Throwable) {
            Log.error(TAG, "saveSlot exception $e")
            throw DatabaseException("saveSlot exception", e)
        }
    }

    /**
     * Makes the same DAO saveSlot call as saveSlot, so an update behaves exactly like a save.
     */
    override suspend fun updateSlot(slot: Slot) {
        try {
            val slotDao = openDatabase().getSlotDao()
            slotDao.saveSlot(slot)
        } catch (e: Throwable) {
            Log.error(TAG, "updateSlot exception $e")
            throw DatabaseException("updateSlot exception", e)
        }
    }

    override suspend fun getSlot(
        userProfileId: String,
        slotId: String,
        state: Int
    ): Slot? {
        try {
            val slotDao = (openDatabase().getSlotDao())
            return slotDao.getSlotByState(userProfileId, slotId, state)
        } catch (e: Throwable) {
            Log.error(TAG, "getSlot exception $e")
            throw DatabaseException("getSlot exception", e)
        }
    }

    /**
     * A call passing a null literal as the third argument resolves to this overload, because the
     * state overload takes a non-null Int.
     */
    override suspend fun getSlot(userProfileId: String, slotId: String, requestId: String?): Slot? {
        try {
            val slotDao = openDatabase().getSlotDao()
            return slotDao.getSlotByRequest(userProfileId, slotId, requestId)
        } catch (e: Throwable) {
            Log.error(TAG, "getSlot exception $e")
            throw DatabaseException("getSlot exception", e)
        }
    }

    override suspend fun deleteSlotById(userProfileId: String, slotId: String) {
        try {
            val slotDao = openDatabase().getSlotDao()
            slotDao.deleteSlotById(userProfileId, slotId)
        } catch (e: Throwable) {
            Log.error(TAG, "deleteSlot exception $e")
            throw DatabaseException("deleteSlot exception", e)
        }
    }

    override suspend fun deleteSlotByState(userProfileId: String, slotId: String, state: Int) {
        try {
            val slotDao = openDatabase().getSlotDao()
            slotDao.deleteSlotByState(userProfileId, slotId, state)
        } catch (e: Throwable) {
            Log.error(TAG, "deleteSlot exception $e")
            throw DatabaseException("deleteSlot exception", e)
        }
    }

    override suspend fun deleteSlotByRequest(
        userProfileId: String,
        slotId: String,
        requestId: String?
    ) {
        try {
            val slotDao = openDatabase().getSlotDao()
            slotDao.deleteSlotByRequest(userProfileId, slotId, requestId)
        } catch (e: Throwable) {
            Log.error(TAG, "deleteSlot exception $e")
            throw DatabaseException("deleteSlot exception", e)
        }
    }

    override suspend fun deleteOtherStateSlot(userProfileId: String, slotId: String) {
        try {
            val slotDao = openDatabase().getSlotDao()
            // UNSET_STATE is handed to the DAO as the state argument; which rows go is decided by
            // the DAO query.
            slotDao.deleteOtherStateSlot(userProfileId, slotId, UNSET_STATE)
        } catch (e: Throwable) {
            Log.error(TAG, "deleteOtherStateSlot exception $e")
            throw DatabaseException("deleteOtherStateSlot exception", e)
        }
    }

    override suspend fun getSnapshotId(userProfileId: String, slotId: String): String? {
        try {
            val slotDao = openDatabase().getSlotDao()
            return slotDao.getSnapshotId(userProfileId, slotId, UNSET_STATE)
        } catch (e: Throwable) {
            Log.error(TAG, "getSnapshotId exception $e")
            throw DatabaseException("getSnapshotId exception", e)
        }
    }

    override suspend fun getSlotIds(userProfileId: String): List<String> {
        try {
            val slotDao = openDatabase().getSlotDao()
            return slotDao.getSlotIds(userProfileId)
        } catch (e: Throwable) {
            Log.error(TAG, "getSlotIds exception $e")
            throw DatabaseException("getSlotIds exception", e)
        }
    }

    override suspend fun getSlotByState(
        userProfileId: String,
        slotId: String,
        states: List<Int>
    ): List<Slot> {
        try {
            val slotDao = openDatabase().getSlotDao()
            return slotDao.getSlotsByStates(userProfileId, slotId, states)
        } catch (e: Throwable) {
            Log.error(TAG, "getSlot exception $e")
            throw DatabaseException("getSlot exception", e)
        }
    }

    /**
     * Collects slot ids through the side effect inside map; the list that map returns is
     * discarded.
     */
    override suspend fun getLocalAndConflictIds(userProfileId: String): List<String> {
        val result = mutableListOf<String>()
        try {
            val slotDao = openDatabase().getSlotDao()
            // Loads every row for the user and drops those in UNSET_STATE, so rows (a,0), (a,2),
            // (b,1), (b,3) leave a, b, b.
            slotDao.getSlotByCloudIdSql(userProfileId)
                .filter { it.state != UNSET_STATE }
                .map { result.add(it.slotId) }
            // distinct keeps first occurrences in order, turning a, b, b into [a, b].
            return result.distinct()
        } catch (e: Throwable) {
            Log.error(TAG, "getLocalAndConflictIds exception $e")
            throw DatabaseException("getLocalAndConflictIds exception", e)
        }
    }

    /**
     * Blocks the calling thread until the database is built; the build itself still runs on the IO
     * dispatcher inside openDatabase.
     */
    override fun initDatabaseBlocking() {
        runBlocking {
           openDatabase()
        }
    }

    override suspend fun reportSlots(userId: String?) {
        try {
            val slotDao = openDatabase().getSlotDao()
            // A null userId reports every stored slot; otherwise only that user's rows are
            // reported.
            val slots = if (userId == null) {
                slotDao.getSlots()
            } else {
                slotDao.getSlotByCloudIdSql(userId)
            }
            // With no callback the slots are loaded but not reported anywhere.
            callback?.logSlots(slots)
        } catch (e: Throwable) {
            Log.error(TAG, "logToCl exception $e")
        }
    }

    override suspend fun printDatabase(userProfileId: String) {
        try {
            val slotDao = openDatabase().getSlotDao()
            val slots = slotDao.getSlotByCloudIdSql(userProfileId)
            slots.forEach {
                val cloudData = it.content
                // Takes at most the first 10 characters: content of length 14 gives 10 characters,
                // length 4 gives all 4, and null gives an empty string with a bound of 0.
                val cloudDataShort = cloudData.orEmpty().substring(0, minOf(cloudData?.length ?: 0,
                    10))
                // When content is null this prints as the text "null" in the log line.
                val snapshot = cloudData?.length
                // Keeps only the part after the last slash; an id with no slash is kept whole, and
                // a null id stays null.
                val snapshotId = it.snapshotId?.substringAfterLast("/")
                val state = SlotState.getStateString(it.state)
                Log.debug(
                    TAG_DB,
                    "slotId:${it.slotId}, state:$state, requestId:${it.requestId} " +
                        "content:$cloudDataShort(${snapshot.toString()}), " +
                        "snapshotId:$snapshotId, remoteTimestamp: ${it.timestamp}",
                )
            }
        } catch (e: Throwable) {
            Log.error(TAG, "printDb exception $e")
        }
    }

    private suspend fun openDatabase(): CloudSaveDatabase = withContext(Dispatchers.IO) {
        // Double-checked: the unlocked check skips the mutex once the database exists, and the
        // check inside the lock stops a second build when two coroutines both missed the first
        // check.
        database ?: mutex.withLock {
            database ?: encryptionKeyStore.applyEncryption(Room.databaseBuilder(context, CloudSaveDatabase::class.java, "cloud_save"))
                .addMigrations(CLOUD_SAVE_MIGRATION_1_2)
                .build().also {
                    // Assigned while the lock is still held, so any coroutine that waited on the
                    // mutex finds the instance in its second check.
                    database = it
                }
        }
    }
}
