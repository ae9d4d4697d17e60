/*
 * Defines the NgpFriendshipRejectInvitation mutation. SenderIdAdapter2 writes the SenderIdInput as
 * the input variable. The nested DataAdapter reads the ngpFriendship_rejectInvitation field,
 * delegates its body to RejectInvitationDataAdapter and wraps the result in Data. __typename tells
 * a success with senderId from the two errors, each of which carries a description.
 */
package app.graphql.operations

import app.graphql.adapters.RejectInvitationDataAdapter
import app.graphql.adapters2.SenderIdAdapter2
import app.graphql.types.MutationType
import app.graphql.types.SenderIdInput
import app.graphql2.RejectInvitationMutationSelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import models.RejectInvitationData
import okio.ByteString.Companion.encodeUtf8

/** Declines a received friend invitation: the sender's id, or a not-found / error description. */
class NgpFriendshipRejectInvitationMutation(val input: SenderIdInput) : Mutation<NgpFriendshipRejectInvitationMutation.Data> {
    override fun id(): String = OPERATION_DOCUMENT.encodeUtf8().sha256().hex()

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The key input must match $input in OPERATION_DOCUMENT, which declares it as a required
        // NGPFriendship_RejectInvitationInput.
        writer.name("input")
        SenderIdAdapter2.obj().toJson(writer, customScalarAdapters, input)
    }

    override fun adapter(): Adapter<Data> = DataAdapter.obj()

    override fun rootField(): CompiledField = rootField(MutationType.type, RejectInvitationMutationSelections.selections)

    data class Data(val ngpFriendship_rejectInvitation: RejectInvitationData) : Mutation.Data

    object DataAdapter : Adapter<Data> {
        private val RESPONSE_NAMES = listOf("ngpFriendship_rejectInvitation")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
            var outcome: RejectInvitationData? = null
            // The loop continues only while selectName returns 0, that is, while the next key is
            // ngpFriendship_rejectInvitation. Any other key, or the end of the object, stops the
            // loop without skipping anything.
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                outcome = RejectInvitationDataAdapter.obj(true).fromJson(reader, customScalarAdapters)
            }
            // A response without that field leaves outcome null, so the !! throws instead of
            // building a Data.
            return Data(outcome!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
            // toJson mirrors fromJson: it writes the single field name, then the buffered
            // RejectInvitationDataAdapter writes the value.
            writer.name("ngpFriendship_rejectInvitation")
            RejectInvitationDataAdapter.obj(true).toJson(writer, customScalarAdapters, value.ngpFriendship_rejectInvitation)
        }
    }

    companion object {
        const val OPERATION_NAME = "NgpFriendshipRejectInvitation"
        const val OPERATION_DOCUMENT =
            "mutation NgpFriendshipRejectInvitation(\$input: NGPFriendship_RejectInvitationInput!) { " +
                "ngpFriendship_rejectInvitation(input: \$input) { __typename " +
                "... on NGPFriendship_RejectInvitationSuccess { senderId } " +
                "... on NGPFriendship_InvitationNotFoundError { description } " +
                "... on NGPFriendship_RejectInvitationError { description } } }"
    }
}
