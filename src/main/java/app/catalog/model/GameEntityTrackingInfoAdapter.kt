package app.catalog.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object GameEntityTrackingInfoAdapter : Adapter<GameEntityTrackingInfo> {
  private val RESPONSE_NAMES: List<String> =
      listOf("gameId", "gameUnifiedEntityId")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GameEntityTrackingInfo {
    var gameId: String? = null
    var gameUnifiedEntityId: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> gameId = Adapters.i.fromJson(reader, customScalarAdapters)
        1 -> gameUnifiedEntityId = Adapters.i.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Both ids are optional. An object holding neither yields an instance with both fields null
    // and raises no error.
    return GameEntityTrackingInfo(
      gameId = gameId,
      gameUnifiedEntityId = gameUnifiedEntityId
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GameEntityTrackingInfo,
  ) {
    // Both keys are written on every call, whatever their values.
    writer.w4("gameId")
    Adapters.i.toJson(writer, customScalarAdapters, value.gameId)
    writer.w4("gameUnifiedEntityId")
    Adapters.i.toJson(writer, customScalarAdapters, value.gameUnifiedEntityId)
  }
}
