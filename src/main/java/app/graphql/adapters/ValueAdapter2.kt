/*
 * Reads and writes a one-key object whose value is a nullable string, wrapping it in a
 * ValueHolder.
 */
package app.graphql.adapters

import app.graphql.data.ValueHolder
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ValueAdapter2 : Adapter<ValueHolder> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ValueHolder {
    var value: String? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        // A JSON null and an absent value key both give value = null. Reading stops at the first
        // name other than value.
        0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return ValueHolder(
        value = value,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ValueHolder) {
    // value.value is the holder's string, not the parameter itself. The key is written even when
    // that string is null.
    writer.name("value")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
  }

  private val fieldNames = listOf("value")
}
