/*
 * Registers a push token with the server through a GraphQL mutation and decodes the reply into a
 * SessionResponse with RegisterPushConsentAdapter. The token is required, while the device name is
 * optional and is declared in the document as a nullable String. The root field is registered as
 * non-null, with both arguments bound to same-named variables, and the reply selects only each
 * info's enabled flag.
 */
package app.graphql.operations

import app.graphql.adapters.RegisterPushConsentAdapter
import app.graphql.data.SessionResponse
import app.graphql.types.MutationType
import app.graphql.types.RegisterPushConsentResponseType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import okio.ByteString.Companion.encodeUtf8

/** Registers the device's messaging token (and device name) for push: whether each info is enabled. */
class RegisterPushConsentMutation(val pushToken: String, val deviceName: String?) : Mutation<SessionResponse> {
    override fun id(): String = OPERATION_DOCUMENT.encodeUtf8().sha256().hex()

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("pushToken")
        writer.value(pushToken)
        writer.name("deviceName")
        // Unlike pushToken, deviceName is written through the nullable adapter. A null name is
        // still sent, as an explicit JSON null under its key, rather than being left out.
        NullableStringAdapter.toJson(writer, customScalarAdapters, deviceName)
    }

    override fun adapter(): Adapter<SessionResponse> = RegisterPushConsentAdapter.obj()

    override fun rootField(): CompiledField =
        rootField(MutationType.type, "registerPushConsent", CompiledNotNullType(RegisterPushConsentResponseType.type), "pushToken" to "pushToken", "deviceName" to "deviceName")

    companion object {
        const val OPERATION_NAME = "RegisterPushConsent"
        const val OPERATION_DOCUMENT =
            "mutation RegisterPushConsent(\$pushToken: String!, \$deviceName: String) { registerPushConsent(pushToken: \$pushToken, deviceName: \$deviceName) { infos { enabled } } }"
    }
}
