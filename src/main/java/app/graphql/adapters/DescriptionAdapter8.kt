/*
 * Reads and writes Description6, a wrapper around one optional description string.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import models.Description6

object DescriptionAdapter8 : Adapter<Description6> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Description6 {
    var description: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both {"description": null} and an object without the key produce Description6(description =
    // null), because NullableStringAdapter accepts null and a missing key never sets the variable.
    return Description6(
      description = description
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Description6,
  ) {
    writer.name("description")
    // A null description is written as JSON null, so the key is always present in the output.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
  }

  private val RESPONSE_NAMES: List<String> = listOf("description")
}
