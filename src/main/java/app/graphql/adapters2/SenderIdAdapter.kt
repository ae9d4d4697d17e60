/*
 * Writes a SenderMessage input value as a single senderId field in a JSON object the caller has
 * already opened; parsing it is refused.
 */
package app.graphql.adapters2

import app.graphql.adapters.AdapterErrors
import app.graphql.types.SenderMessage
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object SenderIdAdapter : Adapter<SenderMessage> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SenderMessage {
    throw AdapterErrors.unsupportedInput(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SenderMessage,
  ) {
    // senderId is not wrapped in an Optional, so the key is always written. StringAdapter expects
    // a non-null String, unlike the Nullable adapters used for optional fields elsewhere.
    writer.name("senderId")
    StringAdapter.toJson(writer, customScalarAdapters, value.senderId)
  }
}
