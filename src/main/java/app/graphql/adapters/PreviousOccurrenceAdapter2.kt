/*
 * Converts the object holding "ngpLeaderboard_previousOccurrence" to and from
 * LeaderboardPreviousOccurrence, passing the nested value through NgpLeaderboardResultAdapter as a
 * buffered, nullable object. It reads the same key as LeaderboardPreviousOccurrenceAdapter2 but
 * yields a different model type, so the choice of adapter decides which model a caller gets.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import models.LeaderboardPreviousOccurrence
import app.graphql.model.NgpLeaderboardResult

object PreviousOccurrenceAdapter2: Adapter<LeaderboardPreviousOccurrence> {
    private val RESPONSE_NAMES = listOf("ngpLeaderboard_previousOccurrence")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardPreviousOccurrence {
        var ngpLeaderboardResult: NgpLeaderboardResult? = null

        // Unknown keys are skipped by selectName, and the loop ends when it returns -1; a repeated
        // key keeps its last value.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            ngpLeaderboardResult = NgpLeaderboardResultAdapter.obj(true)
                .nullable().fromJson(reader, customScalarAdapters)
        }

        // An absent key is not an error; the result simply holds null.
        return LeaderboardPreviousOccurrence(
            ngpLeaderboardResult = ngpLeaderboardResult
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: LeaderboardPreviousOccurrence
    ) {
        writer.name(RESPONSE_NAMES[0])
        NgpLeaderboardResultAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLeaderboardResult)
    }
}
