/*
 * Decodes a page-typed field whose concrete GraphQL type is only known at runtime. fromJson first
 * scans the object for "__typename". It then rewinds and, if the name is one of the listed page
 * types, reparses the whole object with PageFragmentAdapter. Otherwise the result carries only the
 * type name. toJson writes the type name and then appends the fragment's fields to the same object
 * when a page is present.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import app.catalog.model.PageFragmentAdapter
import app.catalog.model.PinotSectionListPage
import yc.PageResult

object PageResultAdapter : Adapter<PageResult> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")
  
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageResult {
    var typename: String? = null
    var pinotSectionListPage: PinotSectionListPage? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing "__typename" leaves nothing to dispatch on, so it fails fast with
    // IllegalStateException.
    check(typename != null) {
      "__typename was not found"
    }
    // Rewinding is required because PageFragmentAdapter expects to read the object from its first
    // field.
    reader.rewind()
    // Membership is tested against the resolved type name. For example, "PinotDefaultHomePage"
    // matches and fills pinotSectionListPage, while any name outside these twelve leaves it null.
    if (possibleTypes("CREX_PinotConversationalQuerySearchPage",
        "PinotDefaultBrowsePage", "PinotDefaultEntitySearchPage", "PinotDefaultGamesSdkHomePage",
        "PinotDefaultGamesSdkPage", "PinotDefaultHomePage", "PinotDefaultMobileFeedsPage",
        "PinotDefaultPostPlayPage", "PinotDefaultPrePlayPage", "PinotDefaultPreQuerySearchPage",
        "PinotDefaultQuerySearchPage", "PinotPausedPlaybackAdPage").evaluate(customScalarAdapters.variables(),
          typename)) {
      pinotSectionListPage = PageFragmentAdapter.fromJson(reader, customScalarAdapters)
    }
    return PageResult(
      typename = typename,
      pinotSectionListPage = pinotSectionListPage
    )
  }
  
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageResult) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    // Skipping a null page means that a round trip for a non-matching type writes only
    // "__typename".
    if (value.pinotSectionListPage != null) {
      PageFragmentAdapter.toJson(writer, customScalarAdapters, value.pinotSectionListPage)
    }
  }
}
