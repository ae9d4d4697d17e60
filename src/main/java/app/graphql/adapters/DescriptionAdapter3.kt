/*
 * Reads and writes a one-key object whose description is a nullable string, storing it in a
 * Description5.
 */
package app.graphql.adapters

import app.graphql.data.Description5
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DescriptionAdapter3 : Adapter<Description5> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Description5 {
    var description: String? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        // A JSON null and an absent description key both leave description null. Reading stops at
        // the first name other than description.
        0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return Description5(
        description = description,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Description5) {
    // The key is written even when the value is null, so the output carries an explicit JSON null.
    writer.name("description")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
  }

  private val fieldNames = listOf("description")
}
