/*
 * Checks how the delete-slot response adapter reads its outcome, a union chosen by __typename. The
 * parse helper wraps each outcome under the operation's field name and reads it with no custom
 * scalar adapters. The tests then check that the matching branch is filled and the other is null.
 */
package app.graphql.adapters

import app.graphql.model.DeleteSlotProgress
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.BufferedSourceJsonReader
import com.apollographql.apollo3.api.obj
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

/** The ngpProgress_deleteSlot response: a conflict carries the server's current snapshot. */
class DeleteSlotResponseTest {
    /**
     * obj() makes the field adapter read a whole JSON object, and CustomScalarAdapters.Empty
     * registers no scalar mappings.
     */
    private fun parse(outcome: String): DeleteSlotProgress =
        DeleteSlotProgressAdapter.obj().fromJson(BufferedSourceJsonReader(Buffer().writeUtf8("""{"ngpProgress_deleteSlot":$outcome}""")), CustomScalarAdapters.Empty)

    @Test
    fun conflictAndSuccessAreReadByTypename() {
        val conflict = parse("""{"__typename":"NGPProgress_SlotConflictError","currentSnapshot":{"__typename":"NGPProgress_Snapshot",
            "id":"s2","createTimestamp":"2024-01-02T03:04:05Z","directDownload":{"base64Data":"AAE="}}}""").deleteSlot!!
        // The snapshot's fields are reached through its profile property, not on currentSnapshot
        // itself.
        val snapshot = conflict.slotConflictError!!.currentSnapshot!!.profile
        assertEquals("s2", snapshot.id)
        assertEquals("AAE=", snapshot.directDownload.base64Data)
        assertNull(conflict.deleteSlotSuccess)

        val done = parse("""{"__typename":"NGPProgress_DeleteSlotSuccess","slotClientId":"slot1","lastSnapshotId":"s1"}""").deleteSlot!!
        assertEquals("s1", done.deleteSlotSuccess!!.lastSnapshotId)
        assertNull(done.slotConflictError)
    }

    @Test
    fun snapshotWithoutDataFailsTheParse() {
        // Without directDownload the parse throws NullPointerException rather than leaving the
        // field null, so that field is required.
        assertThrows(NullPointerException::class.java) {
            parse("""{"__typename":"NGPProgress_SlotConflictError","currentSnapshot":{"__typename":"NGPProgress_Snapshot","id":"s2","createTimestamp":"t"}}""")
        }
    }
}
