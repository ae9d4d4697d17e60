/*
 * Maps JSON objects to PinotMultiHeadlineSectionTreatment and back. The value has a required id,
 * an optional headline and subHeadline, an optional list of orientation entries and an optional
 * banner decoded by ArtworkDataAdapter. fromJson fills local variables in whatever order the names
 * arrive, then constructs the value. toJson writes the five fields in a fixed order into an object
 * the caller opened.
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
object ContentCardAdapter : Adapter<PinotMultiHeadlineSectionTreatment> {
  /**
   * Positions in this list are the indices that selectName returns, so any reordering must be
   * matched in the when branches below; for example, "subHeadline" is index 2.
   */
  private val FIELD_NAMES = listOf("id", "headline", "subHeadline", "orientationMetadata", "banner")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PinotMultiHeadlineSectionTreatment {
    var id: String? = null
    var headline: String? = null
    var subHeadline: String? = null
    var orientationMetadata: List<PinotHeroImageWithOrientationImpl?>? = null
    var banner: Banner? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> { id = StringAdapter.fromJson(reader, customScalarAdapters) }
        1 -> { headline = NullableStringAdapter.fromJson(reader, customScalarAdapters) }
        2 -> { subHeadline = NullableStringAdapter.fromJson(reader, customScalarAdapters) }
        // Both the list and each of its elements may be null, so [null, {...}] yields a two-item
        // list whose first entry is null.
        3 -> {
          orientationMetadata =
              NullableAdapter(ListAdapter(NullableAdapter(OrientationMetadataAdapter.obj())))
              .fromJson(reader, customScalarAdapters)
        }
        4 -> { banner = NullableAdapter(ArtworkDataAdapter.obj()).fromJson(reader, customScalarAdapters) }
        else -> break
      }
    }
    // If id never appeared, id!! throws NullPointerException, while the other fields simply stay
    // null.
    return PinotMultiHeadlineSectionTreatment(
      id!!,
      headline,
      subHeadline,
      orientationMetadata,
      banner,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PinotMultiHeadlineSectionTreatment,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("headline")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.headline)
    writer.name("subHeadline")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.subHeadline)
    writer.name("orientationMetadata")
    NullableAdapter(ListAdapter(NullableAdapter(OrientationMetadataAdapter.obj())))
        .toJson(writer, customScalarAdapters, value.orientationMetadata)
    writer.name("banner")
    NullableAdapter(ArtworkDataAdapter.obj()).toJson(writer, customScalarAdapters, value.banner)
  }
}
