/*
 * Keeps pending request entries in an encrypted RequestDatabase and exposes suspend wrappers for
 * inserting, finding, deleting, counting and clearing them. Each operation first calls
 * openDatabase, which opens the database once on the IO dispatcher under a mutex and reuses it
 * afterwards.
 */
package app.zenvadex.queue

import android.content.Context
import app.security.EncryptionKeyStore
import com.netflix.nfgsdk.internal.cloudsave.queue.db.RequestDatabase
import com.netflix.nfgsdk.internal.cloudsave.queue.db.RequestEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class PendingOperationQueue(val context: Context) {

    companion object {
        private const val KEY_ALIAS = "pending_operation_db_encryption_key"

        @JvmField
        var decodeTable: CharArray? = null

        /**
         * Builds a 32767-entry table once, each entry from a running recurrence of the previous
         * value and the index modulo 63. It then XORs each input character with the table entry at
         * the same position.
         */
        @JvmStatic
        fun decode(s: String): String {
            if (decodeTable == null) {
                val table = CharArray(32767)
                decodeTable = table
                var key = 3
                for (index in 0 until 32767) {
                    key = (key + (key xor index) + 34) % 63
                    table[index] = key.toChar()
                }
            }
            val table = decodeTable!!
            val out = CharArray(s.length)
            val chars = s.toCharArray()
            for (index in 0 until s.length) {
                out[index] += chars[index].code xor table[index].code
            }
            return String(out)
        }
    }

    val keyStore = EncryptionKeyStore(context, KEY_ALIAS)
    val mutex = Mutex()

    var database: RequestDatabase? = null

    suspend fun enqueue(entry: RequestEntry) {
        openDatabase().requestDao()
            .insert(entry)
    }

    suspend fun clearAll() {
        openDatabase().clearAllTables()
    }

    /**
     * Blocks the calling thread until clearAll finishes.
     */
    fun clearBlocking() {
        runBlocking { clearAll() }
    }

    suspend fun deleteBySlot(profileGuid: String, slotId: String, requestUuid: String) {
        openDatabase().requestDao()
            .deleteBySlot(profileGuid, slotId, requestUuid)
    }

    suspend fun findBySlot(profileGuid: String, slotId: String): RequestEntry? {
        return openDatabase().requestDao()
            .findBySlot(profileGuid, slotId)
    }

    suspend fun getAll(): List<CheckNgpAccessContinuation> {
        return openDatabase().requestDao()
            .getAll()
    }

    suspend fun count(): Int {
        return openDatabase().requestDao()
            .count()
    }

    /**
     * The mutex makes concurrent first callers share one instance: the first caller stores it in
     * database, and later callers return that stored value. The keyStore built with KEY_ALIAS is
     * passed to getInstance.
     */
    suspend fun openDatabase(): RequestDatabase {
        return withContext(Dispatchers.IO) {
            mutex.withLock {
                database ?: RequestDatabase.getInstance(context, keyStore).also { database = it }
            }
        }
    }
}
