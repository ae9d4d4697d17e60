/*
 * Builds a VerticalArtwork from one JSON object by taking __typename first, then rewinding and
 * letting ImageAdapter read the same object into basicImage. toJson writes both into that single
 * object.
 */
package app.catalog.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object ItemAdapter : Adapter<VerticalArtwork> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      VerticalArtwork {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing __typename fails here with IllegalStateException, before ImageAdapter runs.
    check(typename != null) {
      "__typename was not found"
    }
    // rewind returns the reader to the start of the current object, so ImageAdapter sees every
    // field, including the ones the first loop skipped.
    reader.rewind()
    val basicImage = ImageAdapter.fromJson(reader, customScalarAdapters)
    return VerticalArtwork(
      __typename = typename,
      basicImage = basicImage
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: VerticalArtwork,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    ImageAdapter.toJson(writer, customScalarAdapters, value.basicImage)
  }
}
