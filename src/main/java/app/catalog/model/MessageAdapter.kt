/*
 * Reads and writes MessageResponse, which carries a single required message string.
 */
package app.catalog.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object MessageAdapter : Adapter<MessageResponse> {
  private val RESPONSE_NAMES: List<String> =
      listOf("message")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MessageResponse {
    var message: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A response without message throws a NullPointerException at the !!, and a JSON null would
    // fail earlier because StringAdapter expects a non-null string.
    return MessageResponse(
      message = message!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: MessageResponse,
  ) {
    writer.name("message")
    StringAdapter.toJson(writer, customScalarAdapters, value.message)
  }
}
