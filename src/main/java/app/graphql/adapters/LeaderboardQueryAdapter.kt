/*
 * Decodes a leaderboard field that can resolve to several GraphQL types. It reads only
 * "__typename" first, and then, if the type is NGPLeaderboard, it parses the same object again
 * through NameAndPlayerEntryAdapter. The second pass needs a reader that supports rewind.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import models.NameAndPlayerEntry as LeaderboardSummary
import yc.Leaderboard3

object LeaderboardQueryAdapter : Adapter<Leaderboard3> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")
  
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Leaderboard3 {
    var typename: String? = null
    var leaderboard: LeaderboardSummary? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // No branch can be chosen without a type name, so a missing "__typename" fails here with
    // IllegalStateException and this message.
    checkNotNull(typename) {
      "__typename was not found"
    }
    // Returns to the start of the object so that the fragment adapter sees every field, including
    // the ones passed over while looking for "__typename".
    reader.rewind()
    if (possibleTypes("NGPLeaderboard").evaluate(customScalarAdapters.variables(), typename)) {
      leaderboard = NameAndPlayerEntryAdapter.fromJson(reader, customScalarAdapters)
    }
    return Leaderboard3(
      typename = typename,
      summary = leaderboard
    )
  }
  
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Leaderboard3) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    // When summary is null, only the type name is emitted, which matches what fromJson yields for
    // any type other than NGPLeaderboard.
    if (value.summary != null) {
      NameAndPlayerEntryAdapter.toJson(writer, customScalarAdapters, value.summary)
    }
  }
}
