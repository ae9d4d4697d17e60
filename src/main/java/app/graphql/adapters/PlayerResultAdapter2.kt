/*
 * Decodes a player lookup result that can be a player, a not-found error or a lookup error,
 * depending on "__typename". After reading the type name, it rewinds and tests each of the three
 * possible types in turn. Each match is decoded from the start of the object by its own adapter.
 * Fields whose type did not match stay null. toJson writes the type name and then the fields of
 * each non-null part into the caller's open object.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import app.graphql.data.RecommendedPlayer as PlayerData
import models.PlayerDescription
import yc.PlayerNotFoundError2 as PlayerNotFoundError
import yc.Player4

object PlayerResultAdapter2 : Adapter<Player4> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")
  
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Player4 {
    var typename: String? = null
    var player: PlayerData? = null
    var playerNotFoundError: PlayerNotFoundError? = null
    var playerLookupError: PlayerDescription? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Every branch below depends on typename, so a missing "__typename" fails with
    // IllegalStateException before any fragment is read.
    check(typename != null) {
      "__typename was not found"
    }
    // This rewind lets ProfileDetailsAdapter start at the object's first field, after the scan for
    // "__typename" has consumed it.
    reader.rewind()
    if (possibleTypes("NGPPlayer").evaluate(customScalarAdapters.variables(), typename)) {
      player = ProfileDetailsAdapter.fromJson(reader, customScalarAdapters)
    }
    // Each branch rewinds again, because a preceding adapter may have advanced the reader, and
    // every fragment reads the object from the beginning.
    reader.rewind()
    if (possibleTypes("NGPPlayerNotFoundError").evaluate(customScalarAdapters.variables(), typename)) {
      playerNotFoundError = PlayerDescriptionAdapter2.fromJson(reader, customScalarAdapters)
    }
    reader.rewind()
    if (possibleTypes("NGPPlayerLookupError").evaluate(customScalarAdapters.variables(), typename)) {
      playerLookupError = PlayerDescriptionAdapter3.fromJson(reader, customScalarAdapters)
    }
    // For example, the typename "NGPPlayerNotFoundError" yields a Player4 with only
    // playerNotFoundError set, while player and playerLookupError remain null.
    return Player4(
      typename = typename,
      player = player,
      playerNotFoundError = playerNotFoundError,
      playerLookupError = playerLookupError
    )
  }
  
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Player4) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    // The three checks are independent, so every non-null part contributes its fields to the same
    // object after "__typename".
    if (value.player != null) {
      ProfileDetailsAdapter.toJson(writer, customScalarAdapters, value.player)
    }
    if (value.playerNotFoundError != null) {
      PlayerDescriptionAdapter2.toJson(writer, customScalarAdapters, value.playerNotFoundError)
    }
    if (value.playerLookupError != null) {
      PlayerDescriptionAdapter3.toJson(writer, customScalarAdapters, value.playerLookupError)
    }
  }
}
