/*
 * Reads and writes ButtonWrapper, which joins a required __typename with fragment data that
 * PinotButtonAdapter parses from the same JSON object. fromJson scans for __typename first and
 * then rewinds, so the fragment adapter sees every field again. toJson writes the name and lets
 * the fragment adapter add its fields to the same open object.
 */
package app.catalog.model

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@StabilityInferred(parameters = 0)
object ButtonWrapperAdapter : Adapter<ButtonWrapper> {
  private val FIELD_NAMES = listOf("__typename")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ButtonWrapper {
    var typename: String? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> { typename = StringAdapter.fromJson(reader, customScalarAdapters) }
        else -> break
      }
    }
    // If __typename is missing, this throws IllegalStateException before any fragment field is
    // read.
    checkNotNull(typename) { "__typename was not found" }
    // Read the same object again for the fragment's fields.
    reader.rewind()
    val pinotButton = PinotButtonAdapter.fromJson(reader, customScalarAdapters)
    return ButtonWrapper(
      typename,
      pinotButton,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ButtonWrapper,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    PinotButtonAdapter.toJson(writer, customScalarAdapters, value.pinotButton)
  }
}
