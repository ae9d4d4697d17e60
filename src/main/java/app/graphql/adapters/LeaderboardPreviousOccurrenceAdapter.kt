/*
 * Wraps the ngpLeaderboard_previousOccurrence field, delegating the nested object to
 * TypenameLeaderboardAdapter in both directions. The adapter is wrapped in obj(true), so the
 * object is read from a buffer, and in nullable(), so a JSON null maps to a null
 * previousOccurrence.
 */
package app.graphql.adapters

import app.graphql.models.LeaderboardPreviousOccurrence2
import app.graphql.models.PreviousOccurrence
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object LeaderboardPreviousOccurrenceAdapter : Adapter<LeaderboardPreviousOccurrence2> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardPreviousOccurrence2 {
        var previousOccurrence: PreviousOccurrence? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    val var_previousOccurrence: PreviousOccurrence? = TypenameLeaderboardAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)  as PreviousOccurrence?
                    previousOccurrence = var_previousOccurrence
                }

                else -> {
                    // A field that never appears also leaves previousOccurrence null, so the
                    // result cannot tell a missing field from an explicit null.
                    return LeaderboardPreviousOccurrence2(
                        previousOccurrence
                    )
                }

            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: LeaderboardPreviousOccurrence2
    ) {
        
        writer.name("ngpLeaderboard_previousOccurrence")
        // Writing uses the same obj(true).nullable() chain as reading, so a null value is written
        // as a JSON null under the key.
        TypenameLeaderboardAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.previousOccurrence)
        
    }

    private val RESPONSE_NAMES = listOf<String>("ngpLeaderboard_previousOccurrence")
}
