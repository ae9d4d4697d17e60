/*
 * Maps CodeValue to and from a bare JSON string. Reads pass the string to CodeValue.fromString,
 * and writes emit rawValue, so the string written is the one fromString receives on a later read.
 */
package app.graphql.adapters2

import app.graphql.adapters.readNonNullString
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** Reads/writes CodeValue as String. */
object CodeValueAdapter : Adapter<app.graphql.types.CodeValue> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): app.graphql.types.CodeValue {
        return app.graphql.types.CodeValue.fromString(reader.readNonNullString("reader", customScalarAdapters, "customScalarAdapters"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: app.graphql.types.CodeValue) {
        // No field name is written here, so the caller must already have placed the writer at a
        // value slot.
        writer.value(value.rawValue)
    }
}
