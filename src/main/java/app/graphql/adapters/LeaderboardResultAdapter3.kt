/*
 * Parses LeaderboardResult in two passes over one object. The first pass extracts "__typename".
 * After a rewind, the second pass hands the whole object to PlayerCentricDataAdapter, but only
 * when that name matches NGPLeaderboard.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import yc.PlayerCentricData as LeaderboardData2
import yc.LeaderboardResult

object LeaderboardResultAdapter3 : Adapter<LeaderboardResult> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")
  
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardResult {
    var typename: String? = null
    var leaderboard: LeaderboardData2? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // checkNotNull turns a missing "__typename" into an IllegalStateException and also smart-casts
    // typename to non-null for the code below.
    checkNotNull(typename) {
      "__typename was not found"
    }
    // The first loop has already consumed the object's fields, so without this rewind
    // PlayerCentricDataAdapter would start partway through.
    reader.rewind()
    if (possibleTypes("NGPLeaderboard").evaluate(customScalarAdapters.variables(), typename)) {
      leaderboard = PlayerCentricDataAdapter.fromJson(reader, customScalarAdapters)
        }
    // For any other type name, for example one that is not NGPLeaderboard, the leaderboard field
    // stays null while typename is kept.
    return LeaderboardResult(
      typename = typename,
      leaderboard = leaderboard
    )
  }
  
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardResult) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    // This writes into the object that the caller has already opened, so the fragment's fields sit
    // beside "__typename" instead of being nested under it.
    if (value.leaderboard != null) {
      PlayerCentricDataAdapter.toJson(writer, customScalarAdapters, value.leaderboard)
    }
  }
}
