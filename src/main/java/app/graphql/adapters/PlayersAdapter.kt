/*
 * Converts the ngpPlayers field to and from a PlayersHolder. The field is a nullable list in which
 * each element is parsed by PlayerLookupResultAdapter.
 */
package app.graphql.adapters
import app.graphql.model.PlayerLookupResult

import app.graphql.data.PlayersHolder
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object PlayersAdapter : Adapter<PlayersHolder> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayersHolder {
    var players: List<PlayerLookupResult>? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        // The wrappers nest inside out: each element is a buffered object, the elements form a
        // list, and the whole list may be null. A null or absent ngpPlayers leaves players null.
        0 -> players = PlayerLookupResultAdapter.obj(true).list().nullable()
            .fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return PlayersHolder(
        players = players,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayersHolder) {
    // The key is written even when players is null, giving an explicit JSON null.
    writer.name("ngpPlayers")
    PlayerLookupResultAdapter.obj(true).list().nullable()
        .toJson(writer, customScalarAdapters, value.players)
  }

  private val fieldNames = listOf("ngpPlayers")
}
