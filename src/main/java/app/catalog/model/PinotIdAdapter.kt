/*
 * Converts IdOnly, which holds one required id string, to and from JSON. fromJson loops until
 * selectName returns something other than 0. If "id" appears more than once, the last value read
 * is kept.
 */
package app.catalog.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PinotIdAdapter : Adapter<IdOnly> {
  /**
   * Index 0 of this list is the single case handled in fromJson's when.
   */
  private val RESPONSE_NAMES: List<String> = listOf("id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IdOnly {
    var _id: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // id is required. If the "id" key is absent, !! throws NullPointerException instead of
    // returning a IdOnly.
    return IdOnly(
      _id!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IdOnly) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
