/*
 * Reads and writes EntityData, a polymorphic value whose shape depends on __typename. fromJson
 * first scans only for __typename. Then, for each of four type conditions, it rewinds the reader
 * and, if the condition matches, lets a fragment adapter read the same object again. The reader
 * must therefore support rewind, as a buffered reader does. toJson writes __typename and then the
 * fields of each non-null fragment.
 */
package app.catalog.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.evaluate

object EntityTreatmentsAdapter : Adapter<EntityData> {
  private val RESPONSE_NAMES: List<String> =
      listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntityData {
    var __typename: String? = null
    // At most one of these four ends up non-null, because each condition names a single type and
    // __typename holds one value.
    var pinotAppIconEntityTreatment: PinotAppIconEntityTreatment? = null
    var pinotBoxShotEntityTreatment: ArtworkPair? = null
    var artworkPair: ArtworkPair? = null
    var pinotPlayGameBillboardEntityTreatment: PinotPlayGameBillboardEntityTreatment? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without __typename no fragment can be chosen, so a missing one fails here with
    // IllegalStateException.
    check(__typename != null) {
      "__typename was not found"
    }

    // Each type-conditioned fragment is read again from the start of the object
    reader.rewind()
    if (possibleTypes("PinotAppIconEntityTreatment").evaluate(customScalarAdapters.variables(), __typename)) {
      pinotAppIconEntityTreatment = EntityCardAdapter.fromJson(reader, customScalarAdapters)
    }

    reader.rewind()
    // For example, __typename "PinotBoxShotEntityTreatment" matches only this condition, so
    // pinotBoxShotEntityTreatment is filled and artworkPair below stays null, even though both use
    // ArtworkPairAdapter.
    if (possibleTypes("PinotBoxShotEntityTreatment").evaluate(customScalarAdapters.variables(), __typename)) {
      pinotBoxShotEntityTreatment = ArtworkPairAdapter.fromJson(reader, customScalarAdapters)
    }

    reader.rewind()
    if (possibleTypes("PinotStandardBoxshotEntityTreatment").evaluate(customScalarAdapters.variables(), __typename)) {
      artworkPair = ArtworkPairAdapter.fromJson(reader, customScalarAdapters)
    }

    reader.rewind()
    if (possibleTypes("PinotPlayGameBillboardEntityTreatment").evaluate(customScalarAdapters.variables(), __typename)) {
      // A typename that matches none of the four conditions leaves every fragment null, and only
      // __typename is kept.
      pinotPlayGameBillboardEntityTreatment = WidgetAdapter.fromJson(reader, customScalarAdapters)
    }

    return EntityData(
      __typename = __typename,
      pinotAppIconEntityTreatment = pinotAppIconEntityTreatment,
      pinotBoxShotEntityTreatment = pinotBoxShotEntityTreatment,
      artworkPair = artworkPair,
      pinotPlayGameBillboardEntityTreatment = pinotPlayGameBillboardEntityTreatment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: EntityData,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // Nothing here checks __typename against the fragment being written; whichever fragment fields
    // are non-null are written, in this fixed order.
    if (value.pinotAppIconEntityTreatment != null) {
      EntityCardAdapter.toJson(writer, customScalarAdapters, value.pinotAppIconEntityTreatment)
    }
    if (value.pinotBoxShotEntityTreatment != null) {
      ArtworkPairAdapter.toJson(writer, customScalarAdapters,
          value.pinotBoxShotEntityTreatment)
    }
    if (value.artworkPair != null) {
      ArtworkPairAdapter.toJson(writer, customScalarAdapters, value.artworkPair)
    }
    if (value.pinotPlayGameBillboardEntityTreatment != null) {
      WidgetAdapter.toJson(writer, customScalarAdapters,
          value.pinotPlayGameBillboardEntityTreatment)
    }
  }
}
