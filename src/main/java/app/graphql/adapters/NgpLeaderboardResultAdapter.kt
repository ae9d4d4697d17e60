/*
 * Converts a polymorphic leaderboard result between JSON and NgpLeaderboardResult. The typename is
 * read first. Only when it matches NGPLeaderboard is the same object read again from its start by
 * NamedEntriesAdapter; for any other type the leaderboard is null. The reader must support rewind
 * for this second pass.
 */
package app.graphql.adapters

import app.graphql.model.NgpLeaderboardResult
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object NgpLeaderboardResultAdapter : Adapter<NgpLeaderboardResult> {
    /**
     * Only __typename is looked for on the first pass; selectName skips any other key and returns
     * -1 at the end of the object, which ends the loop.
     */
    private val RESPONSE_NAMES = listOf("__typename")

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLeaderboardResult {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Throws IllegalStateException if the object had no __typename.
        checkNotNull(typename) { "__typename was not found" }
        // Read the object again for the fragment matching the concrete type
        reader.rewind()
        // evaluate receives the operation variables along with the typename, and its result
        // decides whether the fragment is read at all.
        val leaderboard = if (possibleTypes("NGPLeaderboard").evaluate(customScalarAdapters.variables(), typename)) {
            NamedEntriesAdapter.fromJson(reader, customScalarAdapters)
        } else null
        return NgpLeaderboardResult(
            typename = typename,
            leaderboard = leaderboard
        )
    }

    /**
     * Fields are written into the enclosing object: __typename always, and the leaderboard's
     * fields only when it is present.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLeaderboardResult) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        value.leaderboard?.let { leaderboard ->
            NamedEntriesAdapter.toJson(writer, customScalarAdapters, leaderboard)
        }
    }
}
