/*
 * Converts a GamesList between GraphQL JSON and the model, where "games" is an optional array of
 * optional game objects; fromJson and writeValue use the same adapter chain.
 */
package app.graphql.adapters
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery.Game as GameDetailPage

import app.graphql.model.GamesList
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

@androidx.compose.runtime.internal.StabilityInferred(parameters = 0)
object GamesListAdapter : com.apollographql.apollo3.api.Adapter<GamesList> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "games"
  )

  override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): GamesList {
    var games: List<GameDetailPage?>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The chain reads outward: obj(true) parses one game, nullable() allows null entries,
        // list() reads the array, and the outer nullable() allows the whole field to be null. For
        // example, [ {…}, null ] yields a two-element list whose second entry is null.
        0 -> games = GameDetailPageAdapter.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GamesList(games = games)
  }

  fun writeValue(writer: com.apollographql.apollo3.api.json.JsonWriter,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: GamesList) {
    writer.name("games")
    GameDetailPageAdapter.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.games)
  }

  override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: GamesList) {
    writeValue(writer, customScalarAdapters, value)
  }
}
