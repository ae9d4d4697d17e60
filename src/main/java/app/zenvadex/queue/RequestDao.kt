package app.zenvadex.queue

import com.netflix.nfgsdk.internal.cloudsave.queue.db.RequestEntry

/** Room access to request_table; implemented by [RequestDaoImpl]. */
interface RequestDao {
    suspend fun insertEntry(entry: RequestEntry)
    suspend fun insert(entry: RequestEntry)
    suspend fun deleteBySlot(profileGuid: String, slotId: String, requestUuid: String)
    suspend fun findBySlot(profileGuid: String, slotId: String): RequestEntry?
    suspend fun getAll(): List<CheckNgpAccessContinuation>
    suspend fun count(): Int
    suspend fun maxSequentialId(): Long
}

/** Queues [entry] behind every stored one (run inside a transaction by [RequestDaoImpl.insertEntry]). */
suspend fun insertEntry(dao: RequestDao, entry: RequestEntry) = with(entry) {
    dao.insert(RequestEntry(dao.maxSequentialId() + 1, profileGuid, slotId, content, localSystemTimeMs, requestUuid, type))
}
