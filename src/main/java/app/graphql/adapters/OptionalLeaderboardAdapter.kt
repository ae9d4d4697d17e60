/*
 * Reads an object that may be an NGPLeaderboard into a LeaderboardHolder holding its __typename.
 * For that type only, the holder also gets the fields parsed by NamedEntriesAdapter. Writing emits
 * __typename and then, when present, the leaderboard fields inside the same object.
 */
package app.graphql.adapters

import app.graphql.data.LeaderboardHolder
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object OptionalLeaderboardAdapter : Adapter<LeaderboardHolder> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardHolder {
    var typename: String? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Without a __typename there is nothing to match against, so check throws
    // IllegalStateException here.
    check(typename != null) {
      "__typename was not found"
    }

    // The fragment is read from the start of the object, only for matching types
    reader.rewind()
    // Typename "NGPLeaderboard" evaluates true and NamedEntriesAdapter parses the object. Any
    // other typename gives leaderboard = null.
    val leaderboard = if (possibleTypes("NGPLeaderboard").evaluate(customScalarAdapters.variables(), typename)) {
    NamedEntriesAdapter.fromJson(reader, customScalarAdapters)
    } else {
    null
    }

    return LeaderboardHolder(
        typename = typename,
        leaderboard = leaderboard,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardHolder) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)

    // When leaderboard is null only __typename is written, the same shape fromJson returns for
    // other types.
    if (value.leaderboard != null) {
      NamedEntriesAdapter.toJson(writer, customScalarAdapters, value.leaderboard)
    }

  }

  private val fieldNames = listOf("__typename")
}
