/*
 * Reads a section treatment into a SectionTreatment by recording __typename and, only for the
 * PinotMultiHeadlineSectionTreatment type, parsing the object again with SectionHeaderAdapter.
 * Writing puts __typename and any such fragment fields into one object.
 */
package app.catalog.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object TreatmentAdapter : Adapter<SectionTreatment> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SectionTreatment {
    var typename: String? = null
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      typename = StringAdapter.fromJson(reader, customScalarAdapters)
    }
    // Parsing stops with IllegalStateException when __typename is absent.
    check(typename != null) {
      "__typename was not found"
    }

    // Read the object again from the start for the type-specific fragment
    reader.rewind()
    // evaluate checks the typename against the listed type. Any other typename leaves the fragment
    // null and reads nothing more.
    val pinotMultiHeadlineSectionTreatmentFragment =
        if (possibleTypes("PinotMultiHeadlineSectionTreatment")
                .evaluate(customScalarAdapters.variables(), typename)
        ) {
          SectionHeaderAdapter.fromJson(reader, customScalarAdapters)
        } else {
          null
        }

    return SectionTreatment(
      __typename = typename,
      pinotMultiHeadlineSectionTreatmentFragment = pinotMultiHeadlineSectionTreatmentFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SectionTreatment) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // A null fragment writes nothing, so the output then holds only __typename.
    if (value.pinotMultiHeadlineSectionTreatmentFragment != null) {
      SectionHeaderAdapter.toJson(writer, customScalarAdapters, value.pinotMultiHeadlineSectionTreatmentFragment)
    }
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename",
  )
}
