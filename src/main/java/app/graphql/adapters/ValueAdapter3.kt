/*
 * Converts a single-key object whose value is a string or null to ValueWrapper and back, and
 * PlayerDescriptionAdapter uses it for localizedDescription. fromJson keeps the last value it
 * reads, writeValue always emits the value key, and toJson forwards to it.
 */
package app.graphql.adapters

import app.graphql.models.ValueWrapper
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ValueAdapter3 : Adapter<ValueWrapper> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "value",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ValueWrapper {
    var value: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // No field is required, so an empty object and a JSON null value both give a ValueWrapper
    // whose value is null.
    return ValueWrapper(
      value = value,
    )
  }

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ValueWrapper
  ) {
    writer.name("value")
    // A null value is written as an explicit JSON null, so reading this output back gives a null
    // value again.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ValueWrapper
  ) = writeValue(writer, customScalarAdapters, value)
}
