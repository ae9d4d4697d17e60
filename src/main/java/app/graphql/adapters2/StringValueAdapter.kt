/*
 * Converts the StringValue scalar to and from JSON. Reading passes the string from
 * NonNullStringReader.readNonNullString to StringValue.fromString, and writing emits rawValue.
 */
package app.graphql.adapters2

import app.graphql.adapters.NonNullStringReader
import app.graphql.types.StringValue
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object StringValueAdapter : Adapter<StringValue> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StringValue {
    return StringValue.fromString(NonNullStringReader.readNonNullString(reader, "reader", customScalarAdapters, "customScalarAdapters"))
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StringValue,
  ) {
    // No key is written here, unlike the input-object adapters, so this serves as the value that
    // follows a caller's writer.name call.
    writer.value(value.rawValue)
  }
}
