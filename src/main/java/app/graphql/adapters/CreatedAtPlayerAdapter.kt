/*
 * Converts a JSON object holding a "createdAt" value of any JSON shape and a nested "player"
 * object to and from CreatedAtPlayer. fromJson must be called with the reader already inside the
 * object, and it takes the two fields in whatever order they arrive. toJson writes them in a fixed
 * order and leaves opening and closing the object to its caller.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import yc.CreatedAtPlayer
import app.graphql.data.RecommendedPlayer as PlayerRef

object CreatedAtPlayerAdapter : Adapter<CreatedAtPlayer> {
  private val RESPONSE_NAMES: List<String> = listOf("createdAt", "player")
  
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreatedAtPlayer {
    var createdAt: Any? = null
    var player: PlayerRef? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> createdAt = AnyAdapter.fromJson(reader, customScalarAdapters)
        1 -> player = ProfileDetailsAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both fields are required: if either key was absent, the !! throws NullPointerException
    // rather than building a partial CreatedAtPlayer.
    return CreatedAtPlayer(
      createdAt = createdAt!!,
      player = player!!
    )
  }
  
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreatedAtPlayer) {
    writer.name("createdAt")
    AnyAdapter.toJson(writer, customScalarAdapters, value.createdAt)
    writer.name("player")
    ProfileDetailsAdapter.obj(true).toJson(writer, customScalarAdapters, value.player)
  }
}
