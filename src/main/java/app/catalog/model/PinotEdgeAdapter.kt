/*
 * Converts Edge, which holds a required cursor string and an optional Node, to and from JSON. Node
 * values pass through CursorNodeAdapter wrapped by obj(true) and nullable(). The same chain serves
 * fromJson and toJson, so both directions stay symmetric.
 */
package app.catalog.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object PinotEdgeAdapter : Adapter<Edge> {
  private val RESPONSE_NAMES: List<String> = listOf("cursor", "node")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Edge {
    var _cursor: String? = null
    var _node: Node? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _cursor = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _node = CursorNodeAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing "cursor" key makes the !! throw NullPointerException, while a missing "node"
    // simply leaves node null.
    return Edge(
      _cursor!!,
      _node
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Edge) {
    writer.name("cursor")
    StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
    writer.name("node")
    CursorNodeAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
  }
}
