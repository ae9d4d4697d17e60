/*
 * Reads and writes the single-field object that gives an IdOnly its id string.
 */
package app.catalog.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdAdapter : Adapter<IdOnly> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IdOnly {
    var id: String? = null
    // selectName skips fields other than id and returns -1 at the end of the object, which ends
    // the loop.
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      id = StringAdapter.fromJson(reader, customScalarAdapters)
    }
    // id!! throws when no id field was read.
    return IdOnly(
      id = id!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IdOnly) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "id",
  )
}
