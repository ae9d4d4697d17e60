/*
 * Maps a JSON object with one required string field, "id", to AuthenticatedUserData and back. The
 * reader must already be inside the object, and when writing, the caller opens and closes it.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import yc.AuthenticatedUserData

object IdRecordAdapter : Adapter<AuthenticatedUserData> {
  private val RESPONSE_NAMES: List<String> = listOf("id")
  
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthenticatedUserData {
    var id: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If "id" never appeared, id is still null and the !! throws NullPointerException.
    return AuthenticatedUserData(
      id = id!!
    )
  }
  
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthenticatedUserData) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
