/*
 * Converts PageInfo3 to and from JSON with three fields: a nullable endCursor string and two
 * required booleans. fromJson collects them in any order and then builds the object; toJson writes
 * them in list order.
 */
package app.catalog.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object PageInfoAdapter4 : Adapter<PageInfo3> {
  /**
   * The indexes 0, 1 and 2 that selectName returns match these names in this order.
   */
  private val RESPONSE_NAMES: List<String> = listOf("endCursor", "hasNextPage", "hasPreviousPage")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PageInfo3 {
    var endCursor: String? = null

    var hasNextPage: Boolean? = null

    var hasPreviousPage: Boolean? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> endCursor =
            NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> hasNextPage =
            BooleanAdapter.fromJson(reader, customScalarAdapters)
        2 -> hasPreviousPage =
            BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If hasNextPage or hasPreviousPage is absent, its !! throws NullPointerException. endCursor
    // may be absent or null; for example, {"hasNextPage":false,"hasPreviousPage":false} yields
    // endCursor = null.
    return PageInfo3(
      endCursor = endCursor,
      hasNextPage = hasNextPage!!,
      hasPreviousPage = hasPreviousPage!!
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PageInfo3,
  ) {
    writer.name("endCursor")
    // A null endCursor is written as a JSON null, so the key is still present.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)

    writer.name("hasNextPage")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)

    writer.name("hasPreviousPage")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPreviousPage)
  }
}
