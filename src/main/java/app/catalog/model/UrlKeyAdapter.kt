/*
 * Maps an Artwork to and from a JSON object with two optional string fields, url and key.
 */
package app.catalog.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UrlKeyAdapter : Adapter<Artwork> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Artwork {
    var url: String? = null
    var key: String? = null
    while (true) {
      // Fields match by name in any order, and unknown ones are skipped. A field that is missing
      // or null stays null, and a repeated one keeps its last value.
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

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Artwork) {
    // Both keys are always written, with JSON null for missing values.
    writer.name("url")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    writer.name("key")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "url",
    "key",
  )
}
