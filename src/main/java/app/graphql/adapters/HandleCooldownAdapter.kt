/*
 * Converts a HandleCooldown to and from a JSON object with two required fields: a string handle
 * and an integer nextAvailableAfterMillis. fromJson collects the fields in whatever order they
 * arrive and builds the value once the object runs out of known names. toJson writes the two pairs
 * in a fixed order but never opens or closes the object, so the caller must do that.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import yc.HandleCooldown

object HandleCooldownAdapter : Adapter<HandleCooldown> {
  private val RESPONSE_NAMES: List<String> = listOf("handle", "nextAvailableAfterMillis")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      HandleCooldown {
    var handle: String? = null
    var nextAvailableAfterMillis: Int? = null

    // The loop ends when selectName returns anything other than 0 or 1, so field order in the
    // input does not matter.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> handle = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> nextAvailableAfterMillis = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return HandleCooldown(
      handle = handle!!,
      nextAvailableAfterMillis = nextAvailableAfterMillis!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: HandleCooldown,
  ) {
    writer.name("handle")
    StringAdapter.toJson(writer, customScalarAdapters, value.handle)
    writer.name("nextAvailableAfterMillis")
    IntAdapter.toJson(writer, customScalarAdapters, value.nextAvailableAfterMillis)
  }
}
