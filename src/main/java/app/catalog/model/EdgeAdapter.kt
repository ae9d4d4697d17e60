/*
 * Maps Edge2 to and from JSON as a required string cursor and a node that may be null, with the
 * node read and written as a nested object through EntityWrapperAdapter.
 */
package app.catalog.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object EdgeAdapter : Adapter<Edge2> {
  private val RESPONSE_NAMES: List<String> = listOf("cursor", "node")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Edge2 {
    var cursor: String? = null

    var node: PinotUiNode? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> cursor = StringAdapter.fromJson(reader, customScalarAdapters)
        // nullable() turns a JSON null for node into a null field, so EntityWrapperAdapter is
        // never handed a null.
        1 -> node =
            EntityWrapperAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // cursor is required: if the loop ended without it, cursor!! throws NullPointerException,
    // while a missing node just leaves null.
    return Edge2(
      cursor = cursor!!,
      node = node
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Edge2,
  ) {
    writer.name("cursor")
    StringAdapter.toJson(writer, customScalarAdapters, value.cursor)

    writer.name("node")
    EntityWrapperAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
        value.node)
  }
}
