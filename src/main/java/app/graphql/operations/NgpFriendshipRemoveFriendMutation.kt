/*
 * Defines the NgpFriendshipRemoveFriend mutation. RemoveFriendInputAdapter writes the
 * NGPFriendship_RemoveFriendInput as the input variable, the root field shape comes from
 * RemoveFriendMutationSelections, and RemoveFriendAdapter decodes the outcome into a
 * RemoveFriendData. By __typename the outcome is either a success with the removed playerId, or a
 * not-found error or general error with a description.
 */
package app.graphql.operations

import app.graphql.adapters.RemoveFriendAdapter
import app.graphql.adapters2.RemoveFriendInputAdapter
import app.graphql.types.MutationType
import app.graphql.types.NGPFriendship_RemoveFriendInput
import app.graphql2.RemoveFriendMutationSelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import okio.ByteString.Companion.encodeUtf8
import yc.RemoveFriendData

/** Ends a friendship: the removed player's id, or a not-found / error description. */
class NgpFriendshipRemoveFriendMutation(val input: NGPFriendship_RemoveFriendInput) : Mutation<RemoveFriendData> {
    override fun id(): String = OPERATION_DOCUMENT.encodeUtf8().sha256().hex()

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The key input must match the $input variable declared in OPERATION_DOCUMENT; that
        // variable is non-null, so a different key would leave it unset.
        writer.name("input")
        RemoveFriendInputAdapter.obj().toJson(writer, customScalarAdapters, input)
    }

    override fun adapter(): Adapter<RemoveFriendData> = RemoveFriendAdapter.obj()

    override fun rootField(): CompiledField = rootField(MutationType.type, RemoveFriendMutationSelections.selections)

    companion object {
        const val OPERATION_NAME = "NgpFriendshipRemoveFriend"
        // Only the success branch selects playerId, and both error branches select only
        // description, so the two errors differ only in their __typename.
        const val OPERATION_DOCUMENT =
            "mutation NgpFriendshipRemoveFriend(\$input: NGPFriendship_RemoveFriendInput!) { " +
                "ngpFriendship_removeFriend(input: \$input) { __typename " +
                "... on NGPFriendship_RemoveFriendSuccess { playerId } " +
                "... on NGPFriendship_FriendshipNotFoundError { description } " +
                "... on NGPFriendship_RemoveFriendError { description } } }"
    }
}
