/*
 * Converts a GamingWebSocketTokenSuccess, which holds a required access token string and a
 * required nonceB64 string, between GraphQL JSON and the model; fromJson fails if either field is
 * missing, and writeValue always writes both.
 */
package app.graphql.adapters

import app.graphql.model.GamingWebSocketTokenSuccess

@androidx.compose.runtime.internal.StabilityInferred(parameters = 0)
object WebSocketTokenAdapter : com.apollographql.apollo3.api.Adapter<GamingWebSocketTokenSuccess> {
  /**
   * selectName returns 0 for the token and 1 for nonceB64; any other result ends the read loop.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "gamingWebSocketAccessToken",
    "nonceB64"
  )

  override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): GamingWebSocketTokenSuccess {
    var gamingWebSocketAccessToken: String? = null
    var nonceB64: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> gamingWebSocketAccessToken = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
        // The nonce string is stored as read, with no decoding of its contents.
        1 -> nonceB64 = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The !! on each field throws a NullPointerException when that field was never read, so a
    // response that carries only the token is rejected.
    return GamingWebSocketTokenSuccess(gamingWebSocketAccessToken = gamingWebSocketAccessToken!!,
        nonceB64 = nonceB64!!)
  }

  fun writeValue(writer: com.apollographql.apollo3.api.json.JsonWriter,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
      value: GamingWebSocketTokenSuccess) {
    writer.name("gamingWebSocketAccessToken")
    com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.gamingWebSocketAccessToken)
    writer.name("nonceB64")
    com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.nonceB64)
  }

  override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: GamingWebSocketTokenSuccess) {
    writeValue(writer, customScalarAdapters, value)
  }
}
