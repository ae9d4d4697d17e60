/*
 * Maps an AlertContainer to and from response JSON. It holds a required __typename string and an
 * optional alert object, which AlertAdapter handles.
 */
package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.model.AlertResult as Alert
import yc.AlertContainer

@StabilityInferred(parameters = 0)
internal object AlertAdapter4 : Adapter<AlertContainer> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename", "alert")

  /**
   * Each index returned by selectName is a position in RESPONSE_NAMES: 0 fills typename and 1
   * fills alert. Any other result ends the loop.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertContainer {
    var typename: String? = null
    var alert: Alert? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        // The alert object is buffered by obj(true) and may be JSON null.
        1 ->
          alert = AlertAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // typename!! throws a NullPointerException when the response has no __typename, so that field
    // is required. A missing alert just stays null.
    return AlertContainer(
        typename = typename!!,
        alert = alert
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AlertContainer,
  ) {
    // toJson writes __typename before alert, the same order as RESPONSE_NAMES.
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)

    writer.name("alert")
    AlertAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
        value.alert)
  }
}
