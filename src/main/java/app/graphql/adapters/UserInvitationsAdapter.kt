/*
 * Converts an object holding an id and a friendshipReceivedInvitations list to and from
 * TypenameObjectData. StringAdapter reads the id, and InvitationAdapter wrapped in obj() and
 * list() reads each invitation. Both fields are required, and toJson writes them in fieldNames
 * order.
 */
package app.graphql.adapters

import app.graphql.data.TypenameObjectData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object UserInvitationsAdapter : Adapter<TypenameObjectData> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TypenameObjectData {
    var id: String? = null
    var friendshipReceivedInvitations: List<InvitationData>? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        // Each array element is parsed as an object by InvitationAdapter, and the resulting list
        // keeps the array's order.
        1 -> friendshipReceivedInvitations = InvitationAdapter.obj().list()
            .fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Both !! checks throw NullPointerException if id or friendshipReceivedInvitations was absent,
    // so a partial object never becomes a TypenameObjectData.
    return TypenameObjectData(
        id = id!!,
        friendshipReceivedInvitations = friendshipReceivedInvitations!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TypenameObjectData) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("friendshipReceivedInvitations")
    InvitationAdapter.obj().list()
        .toJson(writer, customScalarAdapters, value.friendshipReceivedInvitations)
  }

  private val fieldNames = listOf("id", "friendshipReceivedInvitations")
}
