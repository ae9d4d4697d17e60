/*
 * Wraps the optional ngpLeaderboard field of a response into LeaderboardResult4. The nested object
 * is delegated to LeaderboardResultAdapter. obj(true) buffers that object, and nullable() turns a
 * JSON null into a null leaderboard instead of an error.
 */
package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import app.graphql.model.LeaderboardResult3
import app.graphql.model.LeaderboardResult4
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

@StabilityInferred(parameters = 0)
object LeaderboardAdapter : Adapter<LeaderboardResult4> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardResult4 {
        var leaderboard: LeaderboardResult3? = null
        while (true) {
            when (reader.selectName(responseKeys)) {
                0 -> leaderboard = LeaderboardResultAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters) as LeaderboardResult3?
                else -> break
            }
        }
        return LeaderboardResult4(leaderboard)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardResult4) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardResult4) {
        writer.name("ngpLeaderboard")
        // The same obj(true).nullable() wrapping as on read keeps output symmetric: a null
        // leaderboard is written as JSON null under the key rather than omitted.
        LeaderboardResultAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.leaderboard)
    }

    private val responseKeys = listOf("ngpLeaderboard")
}
