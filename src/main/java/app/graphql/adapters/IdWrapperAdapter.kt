/*
 * Reads IdValue from an object carrying a single "id" string and writes it back under the same
 * key. It has the same loop-then-build shape as the other single-field adapters here.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import yc.IdValue

object IdWrapperAdapter : Adapter<IdValue> {
  private val RESPONSE_NAMES: List<String> = listOf("id")
  
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IdValue {
    var id: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Every IdValue built here has an id: a missing key leaves the local null, and the !! then
    // throws.
    return IdValue(
      id = id!!
    )
  }
  
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IdValue) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
