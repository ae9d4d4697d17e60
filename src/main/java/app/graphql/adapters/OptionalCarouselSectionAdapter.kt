/*
 * Reads an object that may be a PinotCarouselSection into a CarouselSection. The holder keeps the
 * object's __typename and, for that type alone, the fragment read by the adapter imported as
 * CarouselSectionAdapter. toJson writes __typename first, then the fragment's fields into the same
 * object with no key of their own.
 */
package app.graphql.adapters

import app.catalog.model.PinotSectionDataAdapter as CarouselSectionAdapter
import app.graphql.data.CarouselSection
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object OptionalCarouselSectionAdapter : Adapter<CarouselSection> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CarouselSection {
    var typename: String? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The branch below depends on __typename. If it is absent, check throws IllegalStateException
    // with this message.
    check(typename != null) {
      "__typename was not found"
    }

    // The fragment is read from the start of the object, only for matching types
    reader.rewind()
    // For example, typename "PinotCarouselSection" makes the expression true and the fragment is
    // read. Any other typename, such as "Other", leaves carouselSection null.
    val carouselSection = if (possibleTypes("PinotCarouselSection").evaluate(customScalarAdapters.variables(), typename)) {
    CarouselSectionAdapter.fromJson(reader, customScalarAdapters)
    } else {
    null
    }

    return CarouselSection(
        typename = typename,
        carouselSection = carouselSection,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CarouselSection) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)

    // A null carouselSection writes only __typename, which mirrors what fromJson builds for a
    // non-matching type.
    if (value.carouselSection != null) {
      CarouselSectionAdapter.toJson(writer, customScalarAdapters, value.carouselSection)
    }

  }

  private val fieldNames = listOf("__typename")
}
