/*
 * Decodes a games page whose fields depend on its concrete GraphQL type. fromJson first finds
 * __typename, then rewinds and parses the same object a second time with GamesPageSectionAdapter,
 * but only when that type matches. The rewind needs a reader that can replay the object, such as
 * one buffered by obj(true). toJson writes __typename and then the section's fields into one
 * object.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import models.DefaultGamesPage
import models.GamesPageSection

object DefaultGamesPageAdapter : Adapter<DefaultGamesPage> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DefaultGamesPage {
    var __typename: String? = null
    var gamesPageSection: GamesPageSection? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment cannot be chosen without __typename, so check throws IllegalStateException with
    // this message.
    check(__typename != null) {
      "__typename was not found"
    }

    // Read the same object again for the fragment once the typename is known.
    reader.rewind()
    // Example: a __typename of "PinotDefaultGamesSdkPage" fills gamesPageSection, while any other
    // name leaves it null and still keeps __typename.
    gamesPageSection =
        if (possibleTypes("PinotDefaultGamesSdkPage").evaluate(customScalarAdapters.variables(),
        __typename)) {
      GamesPageSectionAdapter.fromJson(reader, customScalarAdapters)
    } else null

    return DefaultGamesPage(
      __typename = __typename,
      gamesPageSection = gamesPageSection
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DefaultGamesPage,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // The section's fields carry no key of their own, so a null section leaves only __typename in
    // the output.
    if (value.gamesPageSection != null) {
      GamesPageSectionAdapter.toJson(writer, customScalarAdapters, value.gamesPageSection)
    }
  }

  private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
