/*
 * Maps a JSON object with one nullable string field, description, to Description4 and back,
 * reading the field in a name-selection loop and building the model once that loop ends.
 */
package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import app.graphql.models.Description4
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@StabilityInferred(parameters = 0)
object DescriptionAdapter7 : Adapter<Description4> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Description4 {
    var _description: String? = null
    while (true) {
      // Index 0 is the only match RESPONSE_NAMES can give; any other result ends the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Description4(
      description = _description
    )
  }

  /**
   * Writes the key and value only; beginObject and endObject must be issued by the caller.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Description4) {
    writer.name("description")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
  }

  private val RESPONSE_NAMES: List<String> = listOf("description")
}
