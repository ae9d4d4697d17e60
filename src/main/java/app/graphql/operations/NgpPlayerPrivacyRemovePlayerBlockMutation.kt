/*
 * Builds the request that unblocks one player and decodes the answer. The document selects
 * __typename so the response adapter can tell the success branch, which carries unblockedId, from
 * the not-found branch, which carries description. The same document string serves document() and,
 * once hashed, id(). serializeVariables fills the one variable the document declares. rootField
 * describes the same mutation from its compiled selections.
 */
package app.graphql.operations

import app.graphql.adapters.RemovePlayerBlockDataAdapter
import app.graphql.adapters2.PlayerIdInputAdapter
import app.graphql.types.MutationType
import app.graphql.types.PlayerIdInput
import app.graphql2.RemovePlayerBlockSelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import models.RemovePlayerBlockData
import okio.ByteString.Companion.encodeUtf8

/** Unblocks a player: the unblocked id, or a not-found description. */
class NgpPlayerPrivacyRemovePlayerBlockMutation(val input: PlayerIdInput) : Mutation<RemovePlayerBlockData> {
    /**
     * Hex SHA-256 of the document text, so any change to that text, even in spacing, gives a new
     * id.
     */
    override fun id(): String = OPERATION_DOCUMENT.encodeUtf8().sha256().hex()

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // This name must equal the document's $input, and the adapter then writes the input as the
        // JSON object value for it.
        writer.name("input")
        PlayerIdInputAdapter.obj().toJson(writer, customScalarAdapters, input)
    }

    override fun adapter(): Adapter<RemovePlayerBlockData> = RemovePlayerBlockDataAdapter.obj()

    override fun rootField(): CompiledField = rootField(MutationType.type, RemovePlayerBlockSelections.selections)

    companion object {
        const val OPERATION_NAME = "NgpPlayerPrivacyRemovePlayerBlock"
        const val OPERATION_DOCUMENT =
            "mutation NgpPlayerPrivacyRemovePlayerBlock(\$input: NGPPlayerPrivacy_RemovePlayerBlockInput!) { " +
                "ngpPlayerPrivacy_removePlayerBlock(input: \$input) { __typename " +
                "... on NGPPlayerPrivacy_RemovePlayerBlockSuccess { unblockedId } " +
                "... on NGPPlayerPrivacy_PlayerBlockNotFoundError { description } } }"
    }
}
