/*
 * Maps the delete-slot success object to DeleteSlotSuccess and back, with two required string
 * fields, slotClientId and lastSnapshotId.
 */
package app.graphql.adapters

import app.graphql.models.DeleteSlotSuccess
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DeleteSlotSuccessAdapter : Adapter<DeleteSlotSuccess> {
    private val RESPONSE_NAMES = listOf("slotClientId", "lastSnapshotId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteSlotSuccess {
        var slotClientId: String? = null
        var lastSnapshotId: String? = null
        // The fields may come in either order, and each match overwrites its variable, so a
        // repeated name keeps the last value read.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> slotClientId = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> lastSnapshotId = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both fields are required, so if either never appeared !! throws NullPointerException and
        // no partial object is built.
        return DeleteSlotSuccess(slotClientId = slotClientId!!, lastSnapshotId = lastSnapshotId!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteSlotSuccess) {
        writer.name("slotClientId")
        StringAdapter.toJson(writer, customScalarAdapters, value.slotClientId)
        writer.name("lastSnapshotId")
        StringAdapter.toJson(writer, customScalarAdapters, value.lastSnapshotId)
    }
}
