/*
 * Wraps a single optional string field named value, reading and writing it with the nullable
 * string adapter.
 */
package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import yc.StringValue

@StabilityInferred(parameters = 0)
internal object StringValueAdapter : Adapter<StringValue> {
  private val RESPONSE_NAMES: List<String> = listOf("value")

  /**
   * A missing value field and a JSON null both produce a StringValue whose value is null. No field
   * here is required, so parsing never fails on absence.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StringValue {
    var value: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return StringValue(
        value = value
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: StringValue,
  ) {
    // toJson always writes the value key, as JSON null when value is null.
    writer.name("value")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
  }
}
