/*
 * Decodes the result of sending an invitation into a SendInvitation. The result is one of four
 * types, a success type or one of three error types, and SendInvitation keeps the __typename plus
 * one nullable field per possible type. fromJson first scans for __typename, then rewinds the
 * reader, and each adapter whose type name matches reads the same object from the start. Each
 * check names a single, different type, so at most one of the four fields is filled for a given
 * typename. toJson reverses this by writing __typename followed by whichever fields are non-null.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import model.DuplicateInvitationError
import app.graphql.model.FriendshipAlreadyExistsError
import app.graphql.data.ReceiverId
import model.SendInvitation
import model.SendInvitationError

object SendInvitationResultAdapter : Adapter<SendInvitation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendInvitation {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A response without __typename cannot be routed to a type, so this throws an
        // IllegalStateException.
        check(typename != null) { "__typename was not found" }
        // The buffered object is read again for each possible type
        reader.rewind()

        var receiverId: ReceiverId? = null
        var duplicateInvitationError: DuplicateInvitationError? = null
        var friendshipAlreadyExistsError: FriendshipAlreadyExistsError? = null
        var sendInvitationError: SendInvitationError? = null

        // Each check tests the read typename against one type name, so an unknown typename leaves
        // every field null.
        if (possibleTypes("NGPFriendship_SendInvitationSuccess").evaluate(customScalarAdapters.variables(), typename)) {
            receiverId = ReceiverIdAdapter.fromJson(reader, customScalarAdapters)
        }
        // A rewind comes before every later check because the previous adapter may have consumed
        // the object. Without it, a later matching adapter would start past the fields it needs.
        reader.rewind()
        if (possibleTypes("NGPFriendship_DuplicateInvitationError").evaluate(customScalarAdapters.variables(), typename)) {
            duplicateInvitationError = DuplicateInvitationErrorAdapter.fromJson(reader, customScalarAdapters)
        }
        reader.rewind()
        if (possibleTypes("NGPFriendship_FriendshipAlreadyExistsError").evaluate(customScalarAdapters.variables(), typename)) {
            friendshipAlreadyExistsError = TextDescriptionAdapter.fromJson(reader, customScalarAdapters)
        }
        reader.rewind()
        if (possibleTypes("NGPFriendship_SendInvitationError").evaluate(customScalarAdapters.variables(), typename)) {
            sendInvitationError = SendInvitationErrorAdapter.fromJson(reader, customScalarAdapters)
        }

        return SendInvitation(
            typename = typename,
            receiverId = receiverId,
            duplicateInvitationError = duplicateInvitationError,
            friendshipAlreadyExistsError = friendshipAlreadyExistsError,
            sendInvitationError = sendInvitationError
        )
    }

    /**
     * Nothing is written for null fields, so the output carries __typename plus only the fields of
     * the type that was decoded.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SendInvitation) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        if (value.receiverId != null) {
            ReceiverIdAdapter.toJson(writer, customScalarAdapters, value.receiverId)
        }
        if (value.duplicateInvitationError != null) {
            DuplicateInvitationErrorAdapter.toJson(writer, customScalarAdapters, value.duplicateInvitationError)
        }
        if (value.friendshipAlreadyExistsError != null) {
            TextDescriptionAdapter.toJson(writer, customScalarAdapters, value.friendshipAlreadyExistsError)
        }
        if (value.sendInvitationError != null) {
            SendInvitationErrorAdapter.toJson(writer, customScalarAdapters, value.sendInvitationError)
        }
    }

    private val RESPONSE_NAMES = listOf("__typename")
}
