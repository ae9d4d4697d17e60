/*
 * Converts a NamedEntry to and from a JSON object whose __typename sits beside the leaderboard
 * entries fragment fields. fromJson parses the fragment whatever the typename is and wraps it in
 * EntriesFragments, and toJson unwraps it again.
 */
package app.graphql.adapters

import app.catalog.model.NodeAdapter4
import app.graphql.data.NamedEntry
import app.graphql.data.EntriesFragments
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object OptionalWrapperAdapter : Adapter<NamedEntry> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NamedEntry {
        var typename: String? = null
        // Only __typename is looked up here; the loop stops at the first result other than 0.
        while (reader.selectName(responseNames) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        check(typename != null) { "__typename was not found" }
        reader.rewind()
        val entries = NodeAdapter4.fromJson(reader, customScalarAdapters)
        return NamedEntry(typename, EntriesFragments(entries))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NamedEntry) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // Only the wrapped leaderboardEntriesFragment is written, flat into the current object
        // beside __typename.
        NodeAdapter4.toJson(writer, customScalarAdapters, value.connection.leaderboardEntriesFragment)
    }

    private val responseNames = listOf("__typename")
}
