/*
 * Reads an object's __typename and then, whatever the type, the fields parsed by NodeAdapter4,
 * storing them as typename and connection in a NodeHolder. fromJson passes over the object twice:
 * once to find __typename, and again from the start for NodeAdapter4. toJson writes both parts
 * into one object.
 */
package app.graphql.adapters

import app.catalog.model.NodeAdapter4
import app.graphql.data.NodeHolder
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameNodeAdapter : Adapter<NodeHolder> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NodeHolder {
    var typename: String? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing __typename fails here with IllegalStateException before NodeAdapter4 is ever
    // called.
    check(typename != null) {
      "__typename was not found"
    }

    // The fragment adapter reads the same object again from its start
    reader.rewind()
    val node = NodeAdapter4.fromJson(reader, customScalarAdapters)

    return NodeHolder(
        typename = typename,
        connection = node,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NodeHolder) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)

    // No type test guards this call; the fragment fields always follow __typename with no key of
    // their own.
    NodeAdapter4.toJson(writer, customScalarAdapters, value.connection)
  }

  private val fieldNames = listOf("__typename")
}
