/*
 * Parses a PresenceFields object with one optional presence field, whose value is an AppStatus
 * object handled by AppStatusAdapter under the local alias PresenceValueAdapter.
 */
package app.catalog.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.AppStatusAdapter as PresenceValueAdapter
import app.graphql.models.AppStatus as Presence

object PresenceAdapter : Adapter<PresenceFields> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PresenceFields {
    var presence: Presence? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj() reads presence as a nested object without buffering, and nullable() maps a JSON
        // null to null. An absent field also leaves presence null.
        0 -> presence = PresenceValueAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return PresenceFields(
      presence = presence
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PresenceFields) {
    // The key is always written, with a JSON null when presence is null.
    writer.name("presence")
    PresenceValueAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.presence)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "presence",
  )
}
