/*
 * Checks the persistent queue of pending requests under Robolectric. Rows come back in ascending
 * sequential id, and a delete by slot removes a row only when the request id matches. A second
 * enqueue of the same request replaces its row rather than adding one.
 */
package app.zenvadex.queue

import com.netflix.nfgsdk.internal.cloudsave.queue.db.RequestEntry
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PendingOperationQueueTest {
    private val queue = PendingOperationQueue(RuntimeEnvironment.getApplication())

    /**
     * Builds a row for player "p1". Only the sequential id, slot, request id and operation type
     * vary; the other fields stay fixed.
     */
    private fun entry(seq: Long, slot: String, uuid: String, type: Int) = RequestEntry(seq, "p1", slot, "ZGF0YQ==", 10L, uuid, type)

    @Test
    fun offlineOperationsQueueInOrderAndFlushBySlot() = runBlocking {
        queue.enqueue(entry(2, "slotB", "r2", 2))
        queue.enqueue(entry(1, "slotA", "r1", 0))
        // Inserted straight through the DAO with id 0. The assertions expect the database to give
        // it id 3, after 1 and 2, so the list reads slotA, slotB, slotC.
        queue.openDatabase().requestDao().insertEntry(entry(0, "slotC", "r3", 1))
        assertEquals(listOf("slotA" to 0, "slotB" to 2, "slotC" to 1), queue.getAll().map { it.slot to it.opType })
        assertEquals(3L, queue.findBySlot("p1", "slotC")!!.sequentialId)

        queue.deleteBySlot("p1", "slotA", "r1")
        // The request id does not match, so slotB's row stays and two rows remain.
        queue.deleteBySlot("p1", "slotB", "other-request")
        assertEquals(2, queue.count())
        assertNull(queue.findBySlot("p1", "slotA"))
    }

    @Test
    fun sameRequestReplacesItsRow() = runBlocking {
        queue.enqueue(entry(1, "slotA", "r1", 0))
        queue.enqueue(RequestEntry(5, "p1", "slotA", null, 20L, "r1", 3))
        assertEquals(1, queue.count())
        assertNull(queue.findBySlot("p1", "slotA")!!.content)
    }
}
