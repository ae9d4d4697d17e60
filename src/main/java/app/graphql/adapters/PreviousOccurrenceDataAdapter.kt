/*
 * Reads and writes the result that holds a leaderboard's previous occurrence, which may be absent
 * or null. The JSON key ngpLeaderboard_previousOccurrence maps to the camel-case property, and
 * toJson writes the same key back.
 */
package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import yc.LeaderboardResult as PreviousOccurrence2
import models.PreviousOccurrenceData

@StabilityInferred(parameters = 0)
object PreviousOccurrenceDataAdapter : Adapter<PreviousOccurrenceData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PreviousOccurrenceData {
        var ngpLeaderboardPreviousOccurrence: PreviousOccurrence2? = null
        while (true)  {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) wraps LeaderboardResultAdapter3 as a buffered object, so that adapter
                // receives a reader it can rewind. nullable() turns a JSON null into a null
                // result.
                0 -> ngpLeaderboardPreviousOccurrence = LeaderboardResultAdapter3.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If the key never appears, the field stays null, the same as an explicit null.
        return PreviousOccurrenceData(
            ngpLeaderboardPreviousOccurrence = ngpLeaderboardPreviousOccurrence
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PreviousOccurrenceData) {
        writer.name("ngpLeaderboard_previousOccurrence")
        LeaderboardResultAdapter3.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLeaderboardPreviousOccurrence)
    }

    private val RESPONSE_NAMES = listOf("ngpLeaderboard_previousOccurrence")
}
