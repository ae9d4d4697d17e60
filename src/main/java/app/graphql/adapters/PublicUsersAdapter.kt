/*
 * Reads and writes PublicUsersData, whose ngpPublicUsers field is an optional JSON array of user
 * objects, each decoded by UserAdapter into the type aliased User. A null or missing array stays
 * null, and toJson writes null in that case and an array otherwise.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import models.PublicUsersData
import app.catalog.model.Player as User

object PublicUsersAdapter : Adapter<PublicUsersData> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PublicUsersData {
    var ngpPublicUsers: List<User>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 ->
            ngpPublicUsers =
                UserAdapter.obj(true).list().nullable().fromJson(reader,
                customScalarAdapters)
        else -> break
      }
    }
    return PublicUsersData(
      ngpPublicUsers = ngpPublicUsers
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PublicUsersData,
  ) {
    writer.name("ngpPublicUsers")
    UserAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters,
        value.ngpPublicUsers)
  }

  private val RESPONSE_NAMES: List<String> = listOf("ngpPublicUsers")
}
