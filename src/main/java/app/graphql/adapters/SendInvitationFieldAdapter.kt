/*
 * Maps the response object whose only field is ngpFriendship_sendInvitation to a
 * SendInvitationWrapper and back.
 */
package app.graphql.adapters

import model.SendInvitation as SendInvitationResult
import app.graphql.models.SendInvitationWrapper
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object SendInvitationFieldAdapter : Adapter<SendInvitationWrapper> {
    private val RESPONSE_NAMES = listOf("ngpFriendship_sendInvitation")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendInvitationWrapper {
        var _sendInvitation: SendInvitationResult? = null

        while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers the nested object so SendInvitationResultAdapter can rewind
                // over it; the adapter is not wrapped in nullable(), so a JSON null is not
                // accepted.
                0 -> _sendInvitation = SendInvitationResultAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A response without the field fails here with a NullPointerException from !!.
        return SendInvitationWrapper(_sendInvitation!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SendInvitationWrapper) {
        writer.name("ngpFriendship_sendInvitation")
        SendInvitationResultAdapter.obj(true).toJson(writer, customScalarAdapters, value.sendInvitation)
    }
}
