/*
 * Maps the ngpCurrentPlayer field to and from CurrentPlayerData and delegates the player object to
 * FriendshipRecommendationsAdapter, whose result is typed here under the alias Player. The player
 * may be absent or JSON null, and in either case it stays null rather than failing.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import models.CurrentPlayerData
import yc.FriendshipRecommendations as Player

object CurrentPlayerAdapter2 : Adapter<CurrentPlayerData> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CurrentPlayerData {
    var ngpCurrentPlayer: Player? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers the player object, letting FriendshipRecommendationsAdapter read it more than once.
        0 -> ngpCurrentPlayer =
            FriendshipRecommendationsAdapter.obj(true).nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // Example: {"ngpCurrentPlayer": null} and {} both yield CurrentPlayerData(ngpCurrentPlayer =
    // null), because nullable() maps null and a missing key never sets the variable.
    return CurrentPlayerData(
      ngpCurrentPlayer = ngpCurrentPlayer
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CurrentPlayerData,
  ) {
    writer.name("ngpCurrentPlayer")
    // For a null player, nullable() writes JSON null instead of an object.
    FriendshipRecommendationsAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
        value.ngpCurrentPlayer)
  }

  private val RESPONSE_NAMES: List<String> = listOf("ngpCurrentPlayer")
}
