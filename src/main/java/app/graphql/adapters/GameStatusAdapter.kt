/*
 * Maps three optional fields of a game, ngpReleaseStatus, ngpGameSunset and game, to and from a
 * GameStatusHolder. The index returned by selectName chooses a nullable delegate:
 * ReleaseStatusAdapter for the status, and SunsetInfoAdapter or GameCardAdapter wrapped in obj()
 * for the two nested objects. toJson always writes all three keys, in fieldNames order.
 */
package app.graphql.adapters

import model.GameHolder
import app.graphql.data.GameStatusHolder
import app.graphql.model.GameSunsetHolder
import app.graphql.types.ReleaseStatus
import app.graphql.adapters2.ReleaseStatusAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object GameStatusAdapter : Adapter<GameStatusHolder> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameStatusHolder {
    var releaseStatus: ReleaseStatus? = null
    var gameSunset: GameSunsetHolder? = null
    var game: GameHolder? = null
    // Any field that is not read stays null in the holder. The labelled break ends the loop at the
    // first name that is not one of the three.
    loop@while (true) {
      when (reader.selectName(fieldNames)) {
        // nullable() turns a JSON null into null, and the cast types the result as ReleaseStatus?.
        0 -> releaseStatus = ReleaseStatusAdapter.nullable()
            .fromJson(reader, customScalarAdapters) as ReleaseStatus?
        1 -> gameSunset = SunsetInfoAdapter.obj().nullable()
            .fromJson(reader, customScalarAdapters)
        2 -> game = GameCardAdapter.obj().nullable()
            .fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    return GameStatusHolder(
        releaseStatus = releaseStatus,
        gameSunset = gameSunset,
        game = game,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: GameStatusHolder) {
    writer.name("ngpReleaseStatus")
    ReleaseStatusAdapter.nullable()
        .toJson(writer, customScalarAdapters, value.releaseStatus)

    writer.name("ngpGameSunset")
    SunsetInfoAdapter.obj().nullable()
        .toJson(writer, customScalarAdapters, value.gameSunset)

    writer.name("game")
    GameCardAdapter.obj().nullable()
        .toJson(writer, customScalarAdapters, value.game)
  }

  /**
   * Each name's position here must match the 0, 1 and 2 branches in fromJson.
   */
  private val fieldNames = listOf("ngpReleaseStatus", "ngpGameSunset", "game")
}
