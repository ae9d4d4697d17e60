package app.catalog.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ConnectionAdapter : Adapter<Connection2> {
  private val RESPONSE_NAMES: List<String> =
      listOf("totalCount", "edges", "pageInfo")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Connection2 {
    var totalCount: Int? = null
    var edges: List<ConnectionEdge?>? = null
    var pageInfo: PageInfo2? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> totalCount = Adapters.b.fromJson(reader, customScalarAdapters)
        // Both the edges list and each entry in it may be null, matching List<ConnectionEdge?>?.
        1 -> edges = Adapters.b(Adapters.a(Adapters.c(ConnectionEdgeAdapter,
            true))).fromJson(reader, customScalarAdapters)
        2 -> pageInfo = Adapters.d(PageInfoAdapter3, false,
            1, null).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // totalCount and pageInfo are required and throw NullPointerException at !! when absent. Only
    // edges may be left null.
    return Connection2(
      totalCount = totalCount!!,
      edges = edges,
      pageInfo = pageInfo!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Connection2,
  ) {
    writer.w4("totalCount")
    Adapters.b.toJson(writer, customScalarAdapters, value.totalCount)
    writer.w4("edges")
    Adapters.b(Adapters.a(Adapters.c(ConnectionEdgeAdapter,
        true))).toJson(writer, customScalarAdapters, value.edges)
    writer.w4("pageInfo")
    Adapters.d(PageInfoAdapter3, false,
        1, null).toJson(writer, customScalarAdapters, value.pageInfo)
  }
}
