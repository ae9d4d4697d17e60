/*
 * Reads and writes an Artwork whose url and key are both optional strings. Neither is required, so
 * even an empty object parses and gives two nulls.
 */
package app.catalog.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object UrlAdapter : Adapter<Artwork> {
  private val RESPONSE_NAMES: List<String> = listOf("url", "key")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Artwork {
    var url: String? = null
    var key: String? = null

    while (true) {
      // The fields may arrive in either order, and a repeated key overwrites the earlier value
      // because the loop keeps assigning.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Artwork(
      url = url,
      key = key
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Artwork,
  ) {
    // Both keys are always written, with JSON null for missing values, so an Artwork with no
    // values comes out as url:null and key:null rather than omitting them.
    writer.name("url")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)

    writer.name("key")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
  }
}
