/*
 * Reads and writes GameEntityTrackingInfo, whose two string fields are both optional. The fields
 * may arrive in either order, and toJson always writes both names in list order, with null values
 * included.
 */
package app.catalog.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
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
        // NullableStringAdapter accepts a JSON null, so a field that is present but null and a
        // field that is missing both leave the value null.
        0 -> gameId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> gameUnifiedEntityId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // There is no !! here, so the result is built even from an empty object, with both ids null.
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
    writer.name("gameId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.gameId)
    writer.name("gameUnifiedEntityId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.gameUnifiedEntityId)
  }
}
