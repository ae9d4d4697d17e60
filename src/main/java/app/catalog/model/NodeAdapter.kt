/*
 * Reads and writes NodeData in two passes. The first pass finds __typename and rewinds. The second
 * lets NodeDetailsAdapter parse the same object only when the type is Episode, Movie, Season, Show
 * or Supplemental. Writing emits __typename and then any details inline.
 */
package app.catalog.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.evaluate

object NodeAdapter : Adapter<NodeData> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NodeData {
    var typename: String? = null
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      typename = StringAdapter.fromJson(reader, customScalarAdapters)
    }

    // If __typename is missing, this throws IllegalStateException instead of returning a node.
    checkNotNull(typename) { "__typename was not found" }

    // Rewinding lets NodeDetailsAdapter read the object from its start; without it, that adapter
    // would see only the fields after __typename.
    reader.rewind()

    // The details fragment is only read for the matching concrete types
    val nodeDetails = if (possibleTypes("Episode", "Movie", "Season", "Show", "Supplemental").evaluate(customScalarAdapters.variables(), typename)) {
      NodeDetailsAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }

    return NodeData(typename, nodeDetails)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NodeData) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)

    value.nodeDetails?.let {
      NodeDetailsAdapter.toJson(writer, customScalarAdapters, it)
    }
  }
}
