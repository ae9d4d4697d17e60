/*
 * Decodes a polymorphic LeaderboardResult3 by reading __typename first and then, only when that
 * type matches NGPLeaderboard, rereading the same object through NamedEntriesAdapter. Reading
 * therefore needs a reader that can rewind. Writing emits __typename followed by the fragment's
 * fields flattened into the same object, again without braces.
 */
package app.graphql.adapters

import app.graphql.model.LeaderboardResult3
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object LeaderboardResultAdapter : Adapter<LeaderboardResult3> {

    private val FIELD_NAMES =
        listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardResult3 {
        var __typename: String? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing __typename fails here with an IllegalStateException, because the type check
        // below has nothing to test against.
        check(__typename != null) {
            "__typename was not found"
        }
        // The fragment adapter reads the object again from the start
        reader.rewind()
        // possibleTypes(...).evaluate tests __typename against the listed name, so
        // "NGPLeaderboard" yields the parsed fragment and any other typename yields null.
        val onLeaderboard =
            if (possibleTypes("NGPLeaderboard").evaluate(
                    customScalarAdapters.variables(),
                    __typename
                )
            ) NamedEntriesAdapter.fromJson(reader, customScalarAdapters) else null


        return LeaderboardResult3(
            __typename,
            leaderboard = onLeaderboard,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardResult3) {
        writeValue(writer,customScalarAdapters,value)
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardResult3) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // When leaderboard is null only __typename is written, so a result of another type comes
        // out as just its name.
        if (value.leaderboard != null) {
            NamedEntriesAdapter.toJson(
                writer,
                customScalarAdapters,
                value.leaderboard
            )
        }
    }

}
