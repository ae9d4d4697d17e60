/*
 * Reads and writes a leaderboard fragment whose shape depends on __typename. fromJson first scans
 * the object only for __typename, then rewinds and lets NamedEntriesAdapter read the leaderboard
 * fields when the type matches. toJson writes __typename and then, if a leaderboard is present,
 * writes its fields inline in the same object.
 */
package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import app.graphql.model.Leaderboard5 as Leaderboard4
import models.LeaderboardFragment

@StabilityInferred(parameters = 0)
object LeaderboardFragmentAdapter: Adapter<LeaderboardFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardFragment {
        var typename: String? = null
        while (true)  {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Without __typename no type can be chosen, so checkNotNull throws an
        // IllegalStateException carrying the message below.
        checkNotNull(typename) {
            "__typename was not found"
        }

        // Read the object again from the start for the type-specific fields
        reader.rewind()
        var leaderboard: Leaderboard4? = null
        // Example: a typename of NGPLeaderboard sets leaderboard, and any other typename leaves it
        // null. rewind only works when the reader holds the object in memory, as a buffered
        // obj(true) wrapper provides.
        if (possibleTypes("NGPLeaderboard").evaluate(customScalarAdapters.variables(), typename)) {
            leaderboard = NamedEntriesAdapter.fromJson(reader, customScalarAdapters)
        }

        return LeaderboardFragment(
            typename = typename,
            leaderboard = leaderboard
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardFragment) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        if (value.leaderboard != null) {
            NamedEntriesAdapter.toJson(writer, customScalarAdapters, value.leaderboard)
        }
    }

    private val RESPONSE_NAMES = listOf("__typename")
}
