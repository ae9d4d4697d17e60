/*
 * Converts JSON objects to SectionHeader and back. It covers a required __typename and id, an
 * optional banner from ArtworkDataAdapter, an optional headline and subHeadline, and an optional
 * list of nullable orientation entries. fromJson assigns each field as selectName matches it, so
 * JSON order does not matter, and builds the value once the scan ends. toJson emits the six fields
 * inside an object its caller opened.
 */
package app.catalog.model

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

@StabilityInferred(parameters = 0)
object SectionHeaderAdapter : Adapter<SectionHeader> {
  /**
   * Each entry's position is the branch number used in fromJson; for example, "banner" returns 2
   * and "orientationMetadata" returns 5.
   */
  private val FIELD_NAMES = listOf("__typename", "id", "banner", "headline", "subHeadline", "orientationMetadata")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SectionHeader {
    var typename: String? = null
    var id: String? = null
    var banner: Banner? = null
    var headline: String? = null
    var subHeadline: String? = null
    var orientationMetadata: List<PinotHeroImageWithOrientationImpl?>? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> { typename = StringAdapter.fromJson(reader, customScalarAdapters) }
        1 -> { id = StringAdapter.fromJson(reader, customScalarAdapters) }
        2 -> { banner = NullableAdapter(ArtworkDataAdapter.obj()).fromJson(reader, customScalarAdapters) }
        3 -> { headline = NullableStringAdapter.fromJson(reader, customScalarAdapters) }
        4 -> { subHeadline = NullableStringAdapter.fromJson(reader, customScalarAdapters) }
        // A null list, or null items inside it, pass through unchanged.
        5 -> { orientationMetadata = NullableAdapter(ListAdapter(NullableAdapter(OrientationMetadataAdapter.obj()))).fromJson(reader, customScalarAdapters) }
        else -> break
      }
    }
    // A missing __typename or id makes the !! checks throw NullPointerException, and absent
    // optional fields become null.
    return SectionHeader(
      typename!!,
      id!!,
      banner,
      headline,
      subHeadline,
      orientationMetadata,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SectionHeader,
  ) {
    // Fields are written in FIELD_NAMES order, whatever order they were read in.
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("banner")
    NullableAdapter(ArtworkDataAdapter.obj()).toJson(writer, customScalarAdapters, value.banner)
    writer.name("headline")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.headline)
    writer.name("subHeadline")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.subHeadline)
    writer.name("orientationMetadata")
    NullableAdapter(ListAdapter(NullableAdapter(OrientationMetadataAdapter.obj()))).toJson(writer, customScalarAdapters, value.orientationMetadata)
  }
}
