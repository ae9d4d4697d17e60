/*
 * Asks the server to vend an authorization code. The response's __typename chooses between the
 * success branch, which carries authorizationCode, and the error branch, which carries
 * description. The compiled root field marks that outcome non-null.
 */
package app.graphql.operations

import app.graphql.adapters.PlayerAuthorizationCodeAdapter
import app.graphql.model.PlayerAuthorizationCodeResult
import app.graphql.types.MutationType
import app.graphql.types.NGPVendPlayerAuthorizationCodeOutcomeType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import okio.ByteString.Companion.encodeUtf8

/** Vends an authorization code for the current player, or the error's description. */
class NgpVendPlayerAuthorizationCodeMutation : Mutation<PlayerAuthorizationCodeResult> {
    override fun id(): String = OPERATION_DOCUMENT.encodeUtf8().sha256().hex()

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * Empty because the document declares no variables to fill.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {}

    override fun adapter(): Adapter<PlayerAuthorizationCodeResult> = PlayerAuthorizationCodeAdapter.obj()

    /**
     * The field ngpVendPlayerAuthorizationCode takes no arguments, so no name-to-variable pairs
     * are passed to the helper.
     */
    override fun rootField(): CompiledField = rootField(MutationType.type, "ngpVendPlayerAuthorizationCode",
        CompiledNotNullType(NGPVendPlayerAuthorizationCodeOutcomeType.schemaType))

    companion object {
        const val OPERATION_NAME = "NgpVendPlayerAuthorizationCode"
        const val OPERATION_DOCUMENT = "mutation NgpVendPlayerAuthorizationCode { ngpVendPlayerAuthorizationCode { __typename " +
            "... on NGPVendPlayerAuthorizationCodeSuccess { authorizationCode } " +
            "... on NGPVendPlayerAuthorizationCodeError { description } } }"
    }
}
