/*
 * Turns a node object into a NodeWithRef that holds its __typename and the NodeAdapter result for
 * the same object, and back again.
 */
package app.catalog.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NodeWithRefAdapter : Adapter<NodeWithRef> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NodeWithRef {
    var typename: String? = null
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      typename = StringAdapter.fromJson(reader, customScalarAdapters)
    }
    // A missing __typename stops parsing with IllegalStateException.
    check(typename != null) {
      "__typename was not found"
    }

    // Read the object again from the start for the fragment
    reader.rewind()
    // Without the rewind above, NodeAdapter would start past the last field and find nothing to
    // read.
    val ref = NodeAdapter.fromJson(reader, customScalarAdapters)

    return NodeWithRef(
      typename = typename,
      ref = ref
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NodeWithRef) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    NodeAdapter.toJson(writer, customScalarAdapters, value.ref)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename",
  )
}
