/*
 * Decodes a leaderboard result whose content depends on its GraphQL type. fromJson reads
 * __typename and rewinds the reader, and when the type is NGPLeaderboard it parses the same object
 * again with LeaderboardFragmentAdapter into the type aliased Leaderboard. toJson writes
 * __typename and then the fragment's fields inline in one object.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import models.LeaderboardFragment as Leaderboard
import models.LeaderboardResult2

object LeaderboardResultAdapter2 : Adapter<LeaderboardResult2> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LeaderboardResult2 {
    var __typename: String? = null
    var leaderboard: Leaderboard? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // __typename is the only way to choose the fragment, so its absence throws
    // IllegalStateException instead of yielding an empty result.
    check(__typename != null) {
      "__typename was not found"
    }

    // Read the same object again for the fragment once the typename is known.
    reader.rewind()
    // Example: a __typename of "NGPLeaderboard" gives a non-null leaderboard, and any other name
    // gives null.
    leaderboard =
        if (possibleTypes("NGPLeaderboard").evaluate(customScalarAdapters.variables(),
        __typename)) {
      LeaderboardFragmentAdapter.fromJson(reader, customScalarAdapters)
    } else null

    return LeaderboardResult2(
      __typename = __typename,
      leaderboard = leaderboard
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LeaderboardResult2,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    if (value.leaderboard != null) {
      LeaderboardFragmentAdapter.toJson(writer, customScalarAdapters, value.leaderboard)
    }
  }

  private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
