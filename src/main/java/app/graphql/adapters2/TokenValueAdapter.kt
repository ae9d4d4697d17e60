/*
 * Maps DeviceTokenValue to and from a bare JSON string. Reads pass the string to
 * DeviceTokenValue.fromString, and writes emit rawValue, so the string written is the one
 * fromString receives on a later read.
 */
package app.graphql.adapters2

import app.graphql.adapters.readNonNullString
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** Reads/writes DeviceTokenValue as String. */
object TokenValueAdapter : Adapter<app.graphql.types.DeviceTokenValue> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): app.graphql.types.DeviceTokenValue {
        return app.graphql.types.DeviceTokenValue.fromString(reader.readNonNullString("reader", customScalarAdapters, "customScalarAdapters"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: app.graphql.types.DeviceTokenValue) {
        // Only a value is written with no field name, so the caller must already have placed the
        // writer at a value slot.
        writer.value(value.rawValue)
    }
}
