/*
 * Maps a JSON object whose only field is an optional `ngpLeaderboard` object to
 * LeaderboardResponse and back. fromJson keeps the last value seen under that key and stops once
 * the reader yields no listed name.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.model.LeaderboardResult3 as Leaderboard3
import yc.LeaderboardResponse

/**
 * Reads and writes [LeaderboardResponse] as JSON.
 */
object LeaderboardDataAdapter : Adapter<LeaderboardResponse> {
    private val RESPONSE_NAMES = listOf("ngpLeaderboard")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardResponse {
        var ngpLeaderboard: Leaderboard3? = null
        
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The leaderboard is read through LeaderboardResultAdapter, wrapped as an object
                // and then as nullable, so a JSON null gives a null result.
                0 -> ngpLeaderboard = LeaderboardResultAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        
        // Nothing is required here: an absent key leaves ngpLeaderboard null rather than throwing.
        return LeaderboardResponse(ngpLeaderboard = ngpLeaderboard)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardResponse) {
        writer.name("ngpLeaderboard")
        // This uses the same wrapping as fromJson, so a null leaderboard is written as a JSON null
        // under the key.
        LeaderboardResultAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLeaderboard)
    }
}
