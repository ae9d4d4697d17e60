/*
 * Converts PinotSectionByCursorQuery to and from JSON. Its only field, pinotSectionByCursor, is a
 * nullable nested object that OptionalCarouselSectionAdapter turns into a CarouselSection.
 * obj(true) provides the object braces and buffering, and nullable() handles a JSON null.
 */
package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import app.graphql.data.CarouselSection
import app.graphql.models.PinotSectionByCursorQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

@StabilityInferred(parameters = 0)
object PinotSectionByCursorQueryAdapter : Adapter<PinotSectionByCursorQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotSectionByCursorQuery {
    var _pinotSectionByCursor: CarouselSection? = null
    while (true) {
      // Gives 0 only for the key pinotSectionByCursor; any other result ends the loop, and the
      // model is built from whatever was read.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _pinotSectionByCursor = OptionalCarouselSectionAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return PinotSectionByCursorQuery(
      pinotSectionByCursor = _pinotSectionByCursor
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotSectionByCursorQuery) {
    // The key text must match the entry in RESPONSE_NAMES so that written output can be read back
    // by fromJson.
    writer.name("pinotSectionByCursor")
    OptionalCarouselSectionAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.pinotSectionByCursor)
  }

  private val RESPONSE_NAMES: List<String> = listOf("pinotSectionByCursor")
}
