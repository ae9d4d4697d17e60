/*
 * Reads and writes PageInfo2, the paging cursors and direction flags that ConnectionAdapter reads
 * through obj() for its pageInfo field. The two cursors are optional and the two flags are
 * required.
 */
package app.catalog.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.BooleanAdapter

object PageInfoAdapter3 : Adapter<PageInfo2> {
  private val RESPONSE_NAMES: List<String> =
      listOf("startCursor", "endCursor", "hasNextPage", "hasPreviousPage")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageInfo2 {
    var startCursor: String? = null
    var endCursor: String? = null
    var hasNextPage: Boolean? = null
    var hasPreviousPage: Boolean? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Cursors go through NullableStringAdapter, so a null cursor is stored as null instead of
        // failing.
        0 -> startCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // The flags use the non-null BooleanAdapter, so a JSON null here is not accepted.
        2 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
        3 -> hasPreviousPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // For example, {"hasNextPage": true} with no hasPreviousPage throws at hasPreviousPage!!, even
    // though both cursors may be absent.
    return PageInfo2(
      startCursor = startCursor,
      endCursor = endCursor,
      hasNextPage = hasNextPage!!,
      hasPreviousPage = hasPreviousPage!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PageInfo2,
  ) {
    // Names are written in RESPONSE_NAMES order, and the surrounding object braces come from the
    // caller's obj().
    writer.name("startCursor")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.startCursor)
    writer.name("endCursor")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
    writer.name("hasNextPage")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
    writer.name("hasPreviousPage")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPreviousPage)
  }
}
