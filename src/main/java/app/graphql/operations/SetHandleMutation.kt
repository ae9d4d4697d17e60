/*
 * Sets the player's handle through a GraphQL mutation with one required handle variable, and
 * UpiSetHandlePayloadAdapter reads the reply. The reply is a union: success carries the full
 * handle, and each of the moderation, unavailable and validation errors carries an alert. All of
 * those alerts spread the AlertFields fragment, whose definition is appended to the end of the
 * document text.
 */
package app.graphql.operations

import app.graphql.adapters.UpiSetHandlePayloadAdapter
import app.graphql.data.UpiSetHandlePayload
import app.graphql.types.MutationType
import app.graphql.types.UPISetHandleOutcomeType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import okio.ByteString.Companion.encodeUtf8

/** Saves the player's gamer [handle]: the full handle, or the alert that says why it was refused. */
class SetHandleMutation(val handle: String) : Mutation<UpiSetHandlePayload> {
    override fun id(): String = OPERATION_DOCUMENT.encodeUtf8().sha256().hex()

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("handle")
        writer.value(handle)
    }

    override fun adapter(): Adapter<UpiSetHandlePayload> = UpiSetHandlePayloadAdapter.obj()

    override fun rootField(): CompiledField = rootField(MutationType.type, "upiSetHandle", UPISetHandleOutcomeType.schemaType, "handle" to "handle")

    companion object {
        // Public because UpiHandleAvailabilityQuery appends the same fragment. Any document that
        // spreads ...AlertFields must include this definition, and editing it changes both
        // documents and their ids.
        const val ALERT_FIELDS = "fragment AlertFields on AlertDialog { title { text } message { text } errorCode button { label { text } } }"
        const val OPERATION_NAME = "SetHandle"
        const val OPERATION_DOCUMENT = "mutation SetHandle(\$handle: String!) { upiSetHandle(handle: \$handle) { __typename " +
            "... on UPISetHandleSuccess { handle { __typename fullHandle } } " +
            "... on UPIHandleModerationError { __typename alert { __typename ...AlertFields } } " +
            "... on UPIHandleUnavailableError { __typename alert { __typename ...AlertFields } } " +
            "... on UPIHandleValidationError { __typename alert { __typename ...AlertFields } } } } " + ALERT_FIELDS
    }
}
