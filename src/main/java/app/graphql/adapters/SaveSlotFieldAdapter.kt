/*
 * Converts the object containing "ngpProgress_saveSlot" to and from SaveSlotField. The nested slot
 * is handed to SaveSlotAdapter as a buffered, nullable object adapter.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import models.SaveSlot
import models.SaveSlotField

object SaveSlotFieldAdapter : Adapter<SaveSlotField> {
    private val RESPONSE_NAMES = listOf("ngpProgress_saveSlot")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SaveSlotField {
        var saveSlot: SaveSlot? = null

        // Stops when selectName returns -1 at the end of the object and skips other keys; an
        // absent or null slot yields saveSlot = null.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            saveSlot = SaveSlotAdapter.obj(true)
                .nullable().fromJson(reader, customScalarAdapters)
        }

        return SaveSlotField(saveSlot = saveSlot)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SaveSlotField) {
        // Writes just the key and value, so an enclosing object must already be open.
        writer.name(RESPONSE_NAMES[0])
        SaveSlotAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.saveSlot)
    }

}
