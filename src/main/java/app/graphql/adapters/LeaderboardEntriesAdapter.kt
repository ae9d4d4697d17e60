/*
 * Parses a polymorphic JSON object into PlayerCentricEntries. The __typename is always read, but
 * the entries connection fragment is read only when the typename fits the connection type.
 * fromJson reads the typename, rewinds, and then may hand the same object to NodeAdapter4; toJson
 * mirrors this by writing the fragment fields only when entries is set.
 */
package app.graphql.adapters

import app.catalog.model.LeaderboardEntriesConnection
import app.catalog.model.NodeAdapter4
import app.graphql.data.PlayerCentricEntries
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object LeaderboardEntriesAdapter : Adapter<PlayerCentricEntries> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerCentricEntries {
        var typename: String? = null
        var entries: LeaderboardEntriesConnection? = null
        while (reader.selectName(responseNames) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // A missing __typename throws IllegalStateException with this message, since the type
        // check below cannot run without it.
        check(typename != null) { "__typename was not found" }
        reader.rewind()
        // The entries fragment is only read when the typename matches the connection type
        if (possibleTypes("NGPLeaderboard_EntriesConnection").evaluate(customScalarAdapters.variables(), typename)) {
            entries = NodeAdapter4.fromJson(reader, customScalarAdapters)
        }
        // For any other typename, entries stays null, and toJson then writes only __typename.
        return PlayerCentricEntries(typename, entries)

    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerCentricEntries) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        if (value.entries != null) {
            NodeAdapter4.toJson(writer, customScalarAdapters, value.entries!!)
        }
    }

    private val responseNames = listOf("__typename")
}
