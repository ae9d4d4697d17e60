/*
 * Reads and writes DeleteSlotProgress, whose single field sits under the JSON key
 * ngpProgress_deleteSlot and holds a nested object decoded by NgpProgressResultAdapter. fromJson
 * collects that field until selectName yields an index outside the list. toJson hands off to
 * writeValue, which emits the name and value without object delimiters.
 */
package app.graphql.adapters

import app.graphql.models.DeleteSlot
import app.graphql.model.DeleteSlotProgress
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object DeleteSlotProgressAdapter : Adapter<DeleteSlotProgress> {

    private val FIELD_NAMES =
        listOf("ngpProgress_deleteSlot")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteSlotProgress {
        var deleteSlot: DeleteSlot? = null


        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 ->
                    // Buffered object adapter
                    deleteSlot = NgpProgressResultAdapter.obj(true)
                        .nullable().fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // If the key never appears or holds JSON null, deleteSlot stays null and the result is
        // still built, since the nested adapter is wrapped in nullable().
        return DeleteSlotProgress(deleteSlot)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteSlotProgress) {
        writeValue(writer,customScalarAdapters,value)
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteSlotProgress) {
        writer.name("ngpProgress_deleteSlot")
        NgpProgressResultAdapter.obj(true)
            .nullable().toJson(writer, customScalarAdapters, value.deleteSlot)
    }
}
