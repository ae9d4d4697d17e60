/*
 * Converts the single-key JSON object holding a previous leaderboard occurrence to and from a
 * LeaderboardPreviousOccurrenceField. The nested value goes through LeaderboardResultAdapter3,
 * wrapped as a buffered, nullable object adapter. toJson writes only the key and its value, so the
 * caller must already have opened the enclosing object.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import yc.LeaderboardResult as LeaderboardPrevious
import models.LeaderboardPreviousOccurrenceField

/**
 * Reads the same "ngpLeaderboard_previousOccurrence" key as PreviousOccurrenceAdapter2, but into a
 * LeaderboardPreviousOccurrenceField through LeaderboardResultAdapter3.
 */
object LeaderboardPreviousOccurrenceAdapter2 : Adapter<LeaderboardPreviousOccurrenceField> {
    private val RESPONSE_NAMES = listOf("ngpLeaderboard_previousOccurrence")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardPreviousOccurrenceField {
        var leaderboardPrevious: LeaderboardPrevious? = null

        // selectName skips keys not in RESPONSE_NAMES and returns -1 at the end of the object,
        // which ends the loop; if the key repeats, the last value wins.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            leaderboardPrevious = LeaderboardResultAdapter3.obj(true)
                .nullable().fromJson(reader, customScalarAdapters)
        }

        // A missing key or a JSON null both leave leaderboardPrevious null rather than failing.
        return LeaderboardPreviousOccurrenceField(
            leaderboardPrevious = leaderboardPrevious
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: LeaderboardPreviousOccurrenceField
    ) {
        writer.name(RESPONSE_NAMES[0])
        LeaderboardResultAdapter3.obj(true).nullable().toJson(writer, customScalarAdapters, value.leaderboardPrevious)
    }
}
