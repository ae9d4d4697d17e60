/*
 * Converts between JSON objects and Banner, whose one field is an optional artwork object decoded
 * through UrlKeyAdapter. fromJson collects that field while scanning names and then builds the
 * value, and toJson writes it into an object that its caller has already opened.
 */
package app.catalog.model

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

@StabilityInferred(parameters = 0)
object ArtworkDataAdapter : Adapter<Banner> {
  private val FIELD_NAMES = listOf("artwork")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Banner {
    var artwork: Artwork? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // A JSON null and a missing "artwork" field both leave artwork null, so they yield equal
        // Banner values.
        0 -> { artwork = NullableAdapter(UrlKeyAdapter.obj()).fromJson(reader, customScalarAdapters) }
        else -> break
      }
    }
    return Banner(
      artwork,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Banner,
  ) {
    writer.name("artwork")
    NullableAdapter(UrlKeyAdapter.obj()).toJson(writer, customScalarAdapters, value.artwork)
  }
}
