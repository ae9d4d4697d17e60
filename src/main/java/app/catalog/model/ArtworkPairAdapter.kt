package app.catalog.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ArtworkPairAdapter : Adapter<ArtworkPair> {
  /**
   * The positions in this list match the when branches in fromJson, so reordering it would swap
   * the two fields.
   */
  private val RESPONSE_NAMES = listOf("unifiedEntity", "contextualArtwork")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArtworkPair {
    var unifiedEntity: UnifiedEntity? = null
    var contextualArtwork: ContextualArtwork? = null

    // The loop ends on any result other than 0 or 1.
    while (true) {
      when (reader.N4(RESPONSE_NAMES)) {
        0 -> unifiedEntity = Adapters.b(Adapters.c(UnifiedEntityAdapter, true)).fromJson(reader, customScalarAdapters)
        1 -> contextualArtwork = Adapters.b(Adapters.d(ContextualArtworkAdapter, false, 1, null)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A field whose key never appeared stays null.
    return ArtworkPair(unifiedEntity, contextualArtwork)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArtworkPair) {
    // Names are written in the same order as RESPONSE_NAMES.
    writer.w4("unifiedEntity")
    Adapters.b(Adapters.c(UnifiedEntityAdapter, true)).toJson(writer, customScalarAdapters, value.unifiedEntity)
    writer.w4("contextualArtwork")
    Adapters.b(Adapters.d(ContextualArtworkAdapter, false, 1, null)).toJson(writer, customScalarAdapters, value.contextualArtwork)
  }
}
