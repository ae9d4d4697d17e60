/*
 * Defines the NgpPlayerPrivacyAddPlayerBlock mutation. PlayerIdAdapter2 writes a PlayerId as the
 * input variable, and AddPlayerBlockAdapter decodes the non-null ngpPlayerPrivacy_addPlayerBlock
 * outcome into AddPlayerBlockData. By __typename the outcome is a success with blockedId or one of
 * three errors, each carrying a description: blocking oneself, a block that already exists, or a
 * player that cannot be found.
 */
package app.graphql.operations

import app.graphql.adapters.AddPlayerBlockAdapter
import app.graphql.adapters2.PlayerIdAdapter2
import app.graphql.types.MutationType
import app.graphql.types.NgpPlayerPrivacyAddPlayerBlockOutcomeType
import app.graphql.types.PlayerId
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import models.AddPlayerBlockData
import okio.ByteString.Companion.encodeUtf8

/** Blocks a player: the blocked id, or a self-block / duplicate / not-found description. */
class NgpPlayerPrivacyAddPlayerBlockMutation(val input: PlayerId) : Mutation<AddPlayerBlockData> {
    override fun id(): String = OPERATION_DOCUMENT.encodeUtf8().sha256().hex()

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("input")
        // The key input fills the required $input variable, of type
        // NGPPlayerPrivacy_AddPlayerBlockInput, declared in OPERATION_DOCUMENT.
        PlayerIdAdapter2.obj().toJson(writer, customScalarAdapters, input)
    }

    override fun adapter(): Adapter<AddPlayerBlockData> = AddPlayerBlockAdapter.obj()

    /**
     * CompiledNotNullType marks the outcome as non-null, and the input argument is bound to the
     * input variable by name.
     */
    override fun rootField(): CompiledField = rootField(MutationType.type, "ngpPlayerPrivacy_addPlayerBlock",
        CompiledNotNullType(NgpPlayerPrivacyAddPlayerBlockOutcomeType.type), "input" to "input")

    companion object {
        const val OPERATION_NAME = "NgpPlayerPrivacyAddPlayerBlock"
        // Only the success branch selects blockedId; each of the three error branches selects
        // description alone.
        const val OPERATION_DOCUMENT =
            "mutation NgpPlayerPrivacyAddPlayerBlock(\$input: NGPPlayerPrivacy_AddPlayerBlockInput!) { " +
                "ngpPlayerPrivacy_addPlayerBlock(input: \$input) { __typename " +
                "... on NGPPlayerPrivacy_AddPlayerBlockSuccess { blockedId } " +
                "... on NGPPlayerPrivacy_SelfPlayerBlockError { description } " +
                "... on NGPPlayerPrivacy_DuplicatePlayerBlockError { description } " +
                "... on NGPPlayerPrivacy_PlayerToBeBlockedNotFoundError { description } } }"
    }
}
