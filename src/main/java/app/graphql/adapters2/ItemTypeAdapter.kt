/*
 * Converts ItemType to and from a JSON string. Reading requires a non-null string and hands it to
 * ItemTypeParser, and writing emits the value property.
 */
package app.graphql.adapters2

import app.graphql.adapters.NonNullStringReader
import app.graphql.types.ItemType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CustomScalarAdapters

object ItemTypeAdapter : Adapter<ItemType> {
    /**
     * NonNullStringReader supplies the raw string, so ItemTypeParser.parse decides how any string
     * it does not know is handled.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
        ItemType.ItemTypeParser.parse(NonNullStringReader.readNonNullString(reader, "reader", customScalarAdapters, "customScalarAdapters"))

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ItemType) {
        // Writes a bare scalar with no field name, so the caller supplies any name.
        writer.value(value.value)
    }
}
