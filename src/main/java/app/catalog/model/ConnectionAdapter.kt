/*
 * Converts a paged connection between Apollo JSON and Connection2, made of a total count, a list
 * of edges and page info. fromJson collects the three fields into local variables in whatever
 * order they arrive and then builds the object. toJson writes them back in a fixed order, handing
 * edges to TypedNodeAdapter3 and page info to PageInfoAdapter3.
 */
package app.catalog.model

import app.graphql.adapters.TypedNodeAdapter3; import app.graphql.model.PinotSectionEdge; import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ConnectionAdapter : Adapter<Connection2> {
  private val RESPONSE_NAMES: List<String> =
      listOf("totalCount", "edges", "pageInfo")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Connection2 {
    var totalCount: Int? = null
    var edges: List<PinotSectionEdge?>? = null
    var pageInfo: PageInfo2? = null

    while (true) {
      // Each pass matches the next name against RESPONSE_NAMES by index, and any result other than
      // 0, 1 or 2 ends the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
        // Both the edges list and each entry in it may be null, matching List<PinotSectionEdge?>?.
        1 -> edges = TypedNodeAdapter3.obj(
            true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
        // Plain obj() reads page info unbuffered, while obj(true) above buffers each edge object
        // so the edge adapter can rewind within it.
        2 -> pageInfo = PageInfoAdapter3.obj(
            ).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // totalCount and pageInfo are required, so if either was absent the !! throws a
    // NullPointerException; a missing edges field simply stays null.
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
    // Only names and values are written here, and opening and closing the enclosing object is left
    // to the caller.
    writer.name("totalCount")
    IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    writer.name("edges")
    TypedNodeAdapter3.obj(
        true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    writer.name("pageInfo")
    PageInfoAdapter3.obj(
        ).toJson(writer, customScalarAdapters, value.pageInfo)
  }
}
