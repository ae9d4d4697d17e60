/*
 * Turns a JSON object into a TopEntriesList by scanning for __typename, then rewinding so
 * NodeAdapter4 can read the entries from the same object. toJson writes __typename and then lets
 * NodeAdapter4 write the entries' fields inline in that object.
 */
package app.graphql.adapters

import app.catalog.model.NodeAdapter4
import app.graphql.model.TopEntriesList
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedWrapperAdapter : Adapter<TopEntriesList> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopEntriesList {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing __typename ends decoding with an IllegalStateException.
        check(typename != null) {
            "__typename was not found"
        }
        // Without this rewind, NodeAdapter4 would start after the fields the scan consumed and
        // miss them.
        reader.rewind()
        val leaderboardEntriesConnection = NodeAdapter4.fromJson(reader, customScalarAdapters)
        return TopEntriesList(__typename = typename, entries =
            leaderboardEntriesConnection)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopEntriesList) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The entries are written without a preceding name, so their fields merge into the current
        // object.
        NodeAdapter4.toJson(writer, customScalarAdapters, value.entries)
    }
}
