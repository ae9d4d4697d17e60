/*
 * Maps an object with one optional reason field to a ReasonHolder, leaving the value conversion
 * itself to StringValueAdapter2.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import app.graphql.adapters2.StringValueAdapter2
import app.graphql.types.AchievementNameValue
import yc.ReasonHolder

object ReasonAdapter3 : Adapter<ReasonHolder> {
  private val RESPONSE_NAMES: List<String> = listOf("reason")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ReasonHolder {
    var reason: AchievementNameValue? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The nullable() wrapper returns null for a JSON null without calling StringValueAdapter2.
        // A reason that never appears in the input also stays null.
        0 -> reason = StringValueAdapter2.nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return ReasonHolder(
      reason = reason
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ReasonHolder,
  ) {
    writer.name("reason")
    // On write, a null reason is emitted as an explicit JSON null under "reason" rather than being
    // left out.
    StringValueAdapter2.nullable().toJson(writer, customScalarAdapters, value.reason)
  }
}
