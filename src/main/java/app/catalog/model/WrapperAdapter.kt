/*
 * Reads a PageInfo by first extracting __typename, then rewinding and passing the whole object to
 * PageInfoAdapter for pageInfo. toJson writes __typename and lets PageInfoAdapter add its fields
 * to the same object.
 */
package app.catalog.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object WrapperAdapter : Adapter<PageInfo> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PageInfo {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If there is no __typename, parsing stops here with IllegalStateException.
    check(typename != null) {
      "__typename was not found"
    }
    // The rewind is needed because the first loop already consumed the object, and PageInfoAdapter
    // must start again from its first field.
    reader.rewind()
    val pageInfo = PageInfoAdapter.fromJson(reader, customScalarAdapters)
    return PageInfo(
      __typename = typename,
      pageInfo = pageInfo
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PageInfo,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    PageInfoAdapter.toJson(writer, customScalarAdapters, value.pageInfo)
  }
}
