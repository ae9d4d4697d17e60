package app.catalog.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.BooleanExpressions
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NodeAdapter : Adapter<NodeData> {
  /**
   * Only __typename is matched here.
   */
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NodeData {
    var typename: String? = null
    // If __typename repeats, the last value read wins.
    while (reader.N4(RESPONSE_NAMES) == 0) {
      typename = Adapters.a.fromJson(reader, customScalarAdapters)
    }

    // Throws IllegalStateException when no __typename was read.
    checkNotNull(typename) { "__typename was not found" }

    reader.l()

    // The details fragment is only read for the matching concrete types
    val nodeDetails = if (BooleanExpressions.c(BooleanExpressions.h("Episode", "Movie", "Season", "Show", "Supplemental"), customScalarAdapters.g(), typename)) {
      // Reads from the same reader that supplied __typename.
      NodeDetailsAdapter.fromJson(reader, customScalarAdapters)
    } else {
      // Any other typename leaves nodeDetails null.
      null
    }

    return NodeData(typename, nodeDetails)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NodeData) {
    writer.w4("__typename")
    Adapters.a.toJson(writer, customScalarAdapters, value.typename)

    // With no details, only __typename is written.
    value.nodeDetails?.let {
      NodeDetailsAdapter.toJson(writer, customScalarAdapters, it)
    }
  }
}
