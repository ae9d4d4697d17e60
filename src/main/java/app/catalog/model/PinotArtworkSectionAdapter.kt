/*
 * Converts PinotArtworkSection, whose single artwork field is optional, to and from JSON. The
 * artwork value goes through UrlKeyAdapter wrapped with obj() and nullable(). As a result, both a
 * missing "artwork" key and a JSON null produce a section whose artwork is null.
 */
package app.catalog.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object PinotArtworkSectionAdapter : Adapter<PinotArtworkSection> {
  private val RESPONSE_NAMES: List<String> = listOf("artwork")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotArtworkSection {
    var _artwork: Artwork? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _artwork = UrlKeyAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return PinotArtworkSection(
      _artwork
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotArtworkSection) {
    writer.name("artwork")
    // This chain mirrors the one in fromJson, so a null artwork is written as an explicit null.
    UrlKeyAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.artwork)
  }
}
