/*
 * Defines the NgpFriendshipAcceptInvitation mutation. SenderIdAdapter serializes a SenderIdInput
 * as the input variable, and AcceptInvitationFieldAdapter decodes the non-null
 * ngpFriendship_acceptInvitation outcome into an AcceptInvitationHolder. The outcome's __typename
 * separates a success carrying senderId from the not-found error and the general error, both of
 * which carry only a description.
 */
package app.graphql.operations

import app.graphql.adapters.AcceptInvitationFieldAdapter
import app.graphql.adapters2.SenderIdAdapter
import app.graphql.data.AcceptInvitationHolder
import app.graphql.types.FriendshipAcceptInvitationOutcomeType
import app.graphql.types.MutationType
import app.graphql.types.SenderIdInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import okio.ByteString.Companion.encodeUtf8

/** Accepts a received friend invitation: the sender's id, or a not-found / error description. */
class NgpFriendshipAcceptInvitationMutation(val input: SenderIdInput) : Mutation<AcceptInvitationHolder> {
    override fun id(): String = OPERATION_DOCUMENT.encodeUtf8().sha256().hex()

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // SenderIdAdapter writes the value of the input key, which must match $input in the
        // document.
        writer.name("input")
        SenderIdAdapter.obj().toJson(writer, customScalarAdapters, input)
    }

    override fun adapter(): Adapter<AcceptInvitationHolder> = AcceptInvitationFieldAdapter.obj()

    /**
     * The outcome is wrapped in CompiledNotNullType so it is typed as never null, and the input
     * argument is bound to the variable of the same name.
     */
    override fun rootField(): CompiledField = rootField(MutationType.type, "ngpFriendship_acceptInvitation",
        CompiledNotNullType(FriendshipAcceptInvitationOutcomeType.type), "input" to "input")

    companion object {
        const val OPERATION_NAME = "NgpFriendshipAcceptInvitation"
        const val OPERATION_DOCUMENT =
            "mutation NgpFriendshipAcceptInvitation(\$input: NGPFriendship_AcceptInvitationInput!) { " +
                "ngpFriendship_acceptInvitation(input: \$input) { __typename " +
                "... on NGPFriendship_AcceptInvitationSuccess { senderId } " +
                "... on NGPFriendship_InvitationNotFoundError { description } " +
                "... on NGPFriendship_AcceptInvitationError { description } } }"
    }
}
