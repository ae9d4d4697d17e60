/*
 * Defines the NgpFriendshipSendInvitation mutation. ReceiverIdAdapter writes a ReceiverIdInput as
 * the input variable, and SendInvitationFieldAdapter decodes the non-null
 * ngpFriendship_sendInvitation outcome into a SendInvitationWrapper. By __typename the outcome is
 * a success with receiverId or one of three errors, each carrying only a description: duplicate
 * invitation, existing friendship or general failure.
 */
package app.graphql.operations

import app.graphql.adapters.SendInvitationFieldAdapter
import app.graphql.adapters2.ReceiverIdAdapter
import app.graphql.models.SendInvitationWrapper
import app.graphql.types.MutationType
import app.graphql.types.NgpFriendshipSendInvitationOutcome
import app.graphql.types.ReceiverIdInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import okio.ByteString.Companion.encodeUtf8

/** Sends a friend invitation: the receiver's id, or a duplicate / already-friends / error description. */
class NgpFriendshipSendInvitationMutation(val input: ReceiverIdInput) : Mutation<SendInvitationWrapper> {
    override fun id(): String = OPERATION_DOCUMENT.encodeUtf8().sha256().hex()

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("input")
        // The value is written under input to fill the required $input variable declared in
        // OPERATION_DOCUMENT.
        ReceiverIdAdapter.obj().toJson(writer, customScalarAdapters, input)
    }

    override fun adapter(): Adapter<SendInvitationWrapper> = SendInvitationFieldAdapter.obj()

    /**
     * CompiledNotNullType marks the outcome as non-null, and the input argument is bound to the
     * input variable by name.
     */
    override fun rootField(): CompiledField = rootField(MutationType.type, "ngpFriendship_sendInvitation",
        CompiledNotNullType(NgpFriendshipSendInvitationOutcome.type), "input" to "input")

    companion object {
        const val OPERATION_NAME = "NgpFriendshipSendInvitation"
        // Four inline fragments follow __typename; any outcome type not listed returns only its
        // __typename.
        const val OPERATION_DOCUMENT =
            "mutation NgpFriendshipSendInvitation(\$input: NGPFriendship_SendInvitationInput!) { " +
                "ngpFriendship_sendInvitation(input: \$input) { __typename " +
                "... on NGPFriendship_SendInvitationSuccess { receiverId } " +
                "... on NGPFriendship_DuplicateInvitationError { description } " +
                "... on NGPFriendship_FriendshipAlreadyExistsError { description } " +
                "... on NGPFriendship_SendInvitationError { description } } }"
    }
}
