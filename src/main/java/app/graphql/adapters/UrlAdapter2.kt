/*
 * Converts Artwork to and from an object with a single optional string field, url.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import yc.Artwork

object UrlAdapter2 : Adapter<Artwork> {
  private val RESPONSE_NAMES: List<String> = listOf("url")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Artwork {
    var url: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // NullableStringAdapter accepts a JSON null, and a url that never appears leaves the local
        // null. Either way, Artwork is built with url set to null.
        0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return Artwork(
      url = url
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Artwork,
  ) {
    writer.name("url")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
  }
}
