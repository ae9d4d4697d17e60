/*
 * Converts the ngpFriendship_acceptInvitation response field to and from an
 * AcceptInvitationHolder. FriendshipAcceptInvitationAdapter handles the nested object in both
 * directions. Because toJson writes the same single key that fromJson looks for, a holder written
 * out reads back unchanged.
 */
package app.graphql.adapters

import yc.AcceptInvitationData
import app.graphql.data.AcceptInvitationHolder
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object AcceptInvitationFieldAdapter : Adapter<AcceptInvitationHolder> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcceptInvitationHolder {
    var acceptInvitation: AcceptInvitationData? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        // obj(true) buffers the nested object before FriendshipAcceptInvitationAdapter reads it.
        // The loop ends at the first selectName result that is not 0.
        0 -> acceptInvitation = FriendshipAcceptInvitationAdapter.obj(true)
            .fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The field is required. If the loop ended without reading it, the !! throws
    // NullPointerException and no holder is built.
    return AcceptInvitationHolder(
        acceptInvitation = acceptInvitation!!,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: AcceptInvitationHolder) {
    writer.name("ngpFriendship_acceptInvitation")
    FriendshipAcceptInvitationAdapter.obj(true)
        .toJson(writer, customScalarAdapters, value.acceptInvitation)
  }

  private val fieldNames = listOf("ngpFriendship_acceptInvitation")
}
