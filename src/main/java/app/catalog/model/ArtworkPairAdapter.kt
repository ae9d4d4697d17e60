/*
 * Converts an ArtworkPair to and from JSON by handing each of its two nullable fields to a nested
 * adapter: GameAdapter for unifiedEntity and VerticalArtworkAdapter for contextualArtwork. Reading
 * accepts the fields in any order, and writing always emits both names, even when a value is null.
 */
package app.catalog.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ArtworkPairAdapter : Adapter<ArtworkPair> {
  private val RESPONSE_NAMES = listOf("unifiedEntity", "contextualArtwork")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArtworkPair {
    var unifiedEntity: UnifiedEntity2? = null
    var contextualArtwork: ContextualArtwork? = null

    while (true) {
      // selectName gives the field's index in RESPONSE_NAMES, so 0 is unifiedEntity and 1 is
      // contextualArtwork. Any other result ends the loop, and a field that was never read stays
      // null.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> unifiedEntity = GameAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        1 -> contextualArtwork = VerticalArtworkAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return ArtworkPair(unifiedEntity, contextualArtwork)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArtworkPair) {
    writer.name("unifiedEntity")
    GameAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.unifiedEntity)
    writer.name("contextualArtwork")
    VerticalArtworkAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.contextualArtwork)
  }
}
