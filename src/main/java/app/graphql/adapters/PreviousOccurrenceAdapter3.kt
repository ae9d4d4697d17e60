/*
 * Reads and writes the optional ngpLeaderboard_previousOccurrence field. It hands the nested
 * leaderboard object to LeaderboardResultAdapter2 and stores the result in a
 * PreviousOccurrenceHolder.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import models.LeaderboardResult2
import yc.PreviousOccurrenceHolder

object PreviousOccurrenceAdapter3 : Adapter<PreviousOccurrenceHolder> {
  private val RESPONSE_NAMES: List<String> = listOf("ngpLeaderboard_previousOccurrence")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PreviousOccurrenceHolder {
    var ngpLeaderboard_previousOccurrence: LeaderboardResult2? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) reads the nested value inside its own braces and buffers it first, which lets
        // a nested adapter rewind. nullable() turns a JSON null into a null result without calling
        // the inner adapter.
        0 -> ngpLeaderboard_previousOccurrence =
            LeaderboardResultAdapter2.obj(true).nullable(
                ).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing field also leaves the value null, so an absent field and a null field end up the
    // same.
    return PreviousOccurrenceHolder(
      ngpLeaderboard_previousOccurrence = ngpLeaderboard_previousOccurrence
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PreviousOccurrenceHolder,
  ) {
    writer.name("ngpLeaderboard_previousOccurrence")
    LeaderboardResultAdapter2.obj(true).nullable().toJson(writer, customScalarAdapters,
        value.ngpLeaderboard_previousOccurrence)
  }
}
