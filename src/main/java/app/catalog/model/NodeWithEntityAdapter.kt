/*
 * Reads a node whose __typename comes first into a NodeItem, then parses the whole object a second
 * time with LeaderboardEntryAdapter so the fragment sees every field.
 */
package app.catalog.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NodeWithEntityAdapter : Adapter<NodeItem> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NodeItem {
    var typename: String? = null
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      typename = StringAdapter.fromJson(reader, customScalarAdapters)
    }
    // check throws IllegalStateException when the object has no __typename, before any fragment
    // parsing is tried.
    check(typename != null) {
      "__typename was not found"
    }

    // Read the object again from the start for the fragment
    reader.rewind()
    val leaderboardEntry = LeaderboardEntryAdapter.fromJson(reader, customScalarAdapters)

    return NodeItem(
      typename = typename,
      entry = leaderboardEntry
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NodeItem) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    // The fragment's fields go into the same JSON object right after __typename, since no nested
    // object is opened here.
    LeaderboardEntryAdapter.toJson(writer, customScalarAdapters, value.entry)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename",
  )
}
