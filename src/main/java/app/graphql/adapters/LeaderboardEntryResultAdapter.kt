/*
 * Builds a CurrentPlayerEntry from a polymorphic leaderboard entry object. Only __typename is read
 * in the first pass. After rewinding, the LeaderboardEntry fragment is parsed only when that
 * typename meets the NGPLeaderboard_Entry type condition, so other types give a null entry.
 * Writing emits __typename and, if present, the fragment's fields into the same open object.
 */
package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import app.catalog.model.LeaderboardEntry
import app.catalog.model.LeaderboardEntryAdapter
import app.graphql.model.CurrentPlayerEntry
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

@StabilityInferred(parameters = 0)
object LeaderboardEntryResultAdapter : Adapter<CurrentPlayerEntry> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentPlayerEntry {
        var typename: String? = null
        var leaderboardEntry: LeaderboardEntry? = null
        while (true) {
            when (reader.selectName(responseKeys)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A response without __typename stops here with IllegalStateException, since the type
        // condition below depends on it.
        check(typename != null) { "__typename was not found".toString() }
        // The entry fragment is read from the start of the object when the typename matches it.
        reader.rewind()
        // For example, typename NGPLeaderboard_Entry makes evaluate return true, and the fragment
        // is read from the rewound reader. Any other typename skips the call and leaves
        // leaderboardEntry null.
        if (possibleTypes("NGPLeaderboard_Entry").evaluate(customScalarAdapters.variables(), typename)) leaderboardEntry = LeaderboardEntryAdapter.fromJson(reader, customScalarAdapters)
        return CurrentPlayerEntry(typename, leaderboardEntry)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentPlayerEntry) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentPlayerEntry) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        val leaderboardEntry = value.entry
        if (leaderboardEntry != null) LeaderboardEntryAdapter.toJson(writer, customScalarAdapters, leaderboardEntry)
    }

    private val responseKeys = listOf("__typename")
}
