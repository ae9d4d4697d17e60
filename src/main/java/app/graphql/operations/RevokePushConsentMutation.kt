/*
 * Revokes push consent for one token through a GraphQL mutation; the token is the only variable
 * and is bound to the root field's pushToken argument. The root field is registered as non-null.
 * RevokePushConsentFieldAdapter reads the reply, which selects only a success flag for each entry
 * of infos, into a ConfigResponse.
 */
package app.graphql.operations

import app.graphql.adapters.RevokePushConsentFieldAdapter
import app.graphql.data.ConfigResponse
import app.graphql.types.MutationType
import app.graphql.types.RevokePushConsentResponse
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import okio.ByteString.Companion.encodeUtf8

/** Withdraws push consent for the device's messaging token: one success flag per info. */
class RevokePushConsentMutation(val pushToken: String) : Mutation<ConfigResponse> {
    override fun id(): String = OPERATION_DOCUMENT.encodeUtf8().sha256().hex()

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("pushToken")
        writer.value(pushToken)
    }

    override fun adapter(): Adapter<ConfigResponse> = RevokePushConsentFieldAdapter.obj()

    /**
     * The pair maps the argument name to the variable name, and both must match the argument and
     * the $pushToken variable in OPERATION_DOCUMENT.
     */
    override fun rootField(): CompiledField =
        rootField(MutationType.type, "revokePushConsent", CompiledNotNullType(RevokePushConsentResponse.type), "pushToken" to "pushToken")

    companion object {
        const val OPERATION_NAME = "RevokePushConsent"
        const val OPERATION_DOCUMENT =
            "mutation RevokePushConsent(\$pushToken: String!) { revokePushConsent(pushToken: \$pushToken) { infos { success } } }"
    }
}
