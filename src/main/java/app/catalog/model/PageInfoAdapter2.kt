/*
 * Maps the paging object, with its required hasNextPage flag and optional endCursor, to
 * EndCursorPageInfo and back.
 */
package app.catalog.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PageInfoAdapter2 : Adapter<EndCursorPageInfo> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EndCursorPageInfo {
    var hasNextPage: Boolean? = null
    var endCursor: String? = null
    while (true) {
      // Fields may come in any order because selectName matches by name. Index 0 is hasNextPage, 1
      // is endCursor, and -1 at the end of the object leaves the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
        1 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // hasNextPage!! throws when the field was absent. An absent or null endCursor simply stays
    // null.
    return EndCursorPageInfo(
      hasNextPage = hasNextPage!!,
      endCursor = endCursor
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EndCursorPageInfo) {
    writer.name("hasNextPage")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
    writer.name("endCursor")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "hasNextPage",
    "endCursor",
  )
}
