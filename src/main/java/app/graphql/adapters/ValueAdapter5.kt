/*
 * Converts LocalizedText to and from a JSON object with a single nullable string field named
 * value, read in a name-selection loop and written as one key-value pair.
 */
package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import app.graphql.models.LocalizedText
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@StabilityInferred(parameters = 0)
object ValueAdapter5 : Adapter<LocalizedText> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocalizedText {
    // Stays null when the key is absent, so {} and {"value": null} both give LocalizedText(value =
    // null).
    var _value: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return LocalizedText(
      value = _value
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocalizedText) {
    // Only the pair is written; the enclosing object is opened and closed by the caller.
    writer.name("value")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
  }

  private val RESPONSE_NAMES: List<String> = listOf("value")
}
