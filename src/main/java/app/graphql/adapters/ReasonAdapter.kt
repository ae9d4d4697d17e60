/*
 * Maps an object with a single enum field, reason, to GamingWebSocketTokenFailure and back.
 * Reading turns the JSON string into a PlaybackStatusEnum through fromRawValue. Writing emits the
 * enum's rawValue as a plain string, so a round trip relies on fromRawValue and rawValue matching.
 * toJson forwards to writeValue.
 */
package app.graphql.adapters

import app.graphql.models.GamingWebSocketTokenFailure
import app.graphql.types.PlaybackStatusEnum
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ReasonAdapter : Adapter<GamingWebSocketTokenFailure> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "reason",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GamingWebSocketTokenFailure {
    var reason: PlaybackStatusEnum? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The string comes from NonNullStringReader, which is given the reader and the scalar
        // adapters along with their names, and is then mapped to the enum.
        0 -> reason = NonNullStringReader.readNonNullString(reader, "reader", customScalarAdapters, "customScalarAdapters").let { PlaybackStatusEnum.fromRawValue(it) }
        else -> break
      }
    }
    // reason is required, so an absent key makes the !! throw.
    return GamingWebSocketTokenFailure(
      reason = reason!!,
    )
  }

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GamingWebSocketTokenFailure
  ) {
    writer.name("reason")
    // The raw string is written directly without an adapter, so customScalarAdapters goes unused
    // on this path.
    writer.value(value.reason.rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GamingWebSocketTokenFailure
  ) = writeValue(writer, customScalarAdapters, value)
}
