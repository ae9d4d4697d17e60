/*
 * Maps KeyValue to and from a JSON string, and CanHandleActionsAdapter uses it to write each
 * element of its canHandleActions list.
 */
package app.graphql.adapters2

import app.graphql.adapters.NonNullStringReader
import app.graphql.types.KeyValue
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CustomScalarAdapters

object KeyScalarAdapter : Adapter<KeyValue> {
    /**
     * Reading demands a non-null string, and KeyValue.KeyParser.parse then builds the value from
     * it.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
        KeyValue.KeyParser.parse(NonNullStringReader.readNonNullString(reader, "reader", customScalarAdapters, "customScalarAdapters"))

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: KeyValue) {
        // Writes only the scalar, with no field name; list elements rely on this.
        writer.value(value.value)
    }
}
