/*
 * Converts ArtworkType to and from a JSON string for Apollo. fromJson reads the next string token
 * and maps it through ArtworkType.fromRawValue, and toJson writes the value's rawValue as a plain
 * string.
 */
package app.graphql.adapters2

import app.graphql.types.ArtworkType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object ArtworkTypeAdapter : Adapter<ArtworkType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArtworkType {
    val rawValue = reader.nextString()!!
    return ArtworkType.fromRawValue(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArtworkType) {
    writer.value(value.rawValue)
  }
}
