/*
 * Converts NgpLogout to and from JSON; its one field, ngpLogout, is a nullable nested object
 * handled by LogoutResultAdapter through an object wrapper that adds the braces and buffering.
 */
package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import app.graphql.model.LogoutResult
import app.graphql.models.NgpLogout
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

@StabilityInferred(parameters = 0)
object NgpLogoutAdapter : Adapter<NgpLogout> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLogout {
    // Remains null when the key is missing or its value is JSON null.
    var _ngpLogout: LogoutResult? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _ngpLogout = LogoutResultAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return NgpLogout(
      ngpLogout = _ngpLogout
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLogout) {
    writer.name("ngpLogout")
    // Writes a JSON null when value.ngpLogout is null; otherwise writes a nested object whose
    // braces are supplied by obj().
    LogoutResultAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLogout)
  }

  private val RESPONSE_NAMES: List<String> = listOf("ngpLogout")
}
