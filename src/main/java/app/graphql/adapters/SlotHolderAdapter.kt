/*
 * Wraps one required "slot" object, decoded by SlotSnapshotDataAdapter, into a SlotHolder and
 * writes it back under the same name.
 */
package app.graphql.adapters

import models.Slot2
import app.graphql.model.SlotHolder
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

internal object SlotHolderAdapter : Adapter<SlotHolder> {
    private val RESPONSE_NAMES: List<String> = listOf("slot")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SlotHolder {
        var slot: Slot2? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    // There is no nullable() wrapper here, so a JSON null slot is not read as a
                    // null value.
                    slot = SlotSnapshotDataAdapter.obj().fromJson(reader, customScalarAdapters)
                }
                else -> break@loop
            }
        }
        // If the "slot" field is absent, slot is still null at this point and the !! throws
        // NullPointerException.
        return SlotHolder(slot!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SlotHolder) {
        writer.name(name = "slot")
        SlotSnapshotDataAdapter.obj().toJson(writer, customScalarAdapters, value.slot)
    }
}
