/*
 * Checks whether a handle is free through a GraphQL query with one required handle variable, and
 * UpiHandleAvailabilityAdapter decodes the reply. The reply is a union by __typename: the
 * available branch carries the full handle and the unavailable branch carries an alert. The
 * document ends with SetHandleMutation.ALERT_FIELDS, so its ...AlertFields spread resolves to the
 * same fragment the handle mutation uses.
 */
package app.graphql.operations

import app.graphql.adapters.UpiHandleAvailabilityAdapter
import app.graphql.types.QueryType
import app.graphql.types.UPIHandleAvailabilityOutcomeType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import okio.ByteString.Companion.encodeUtf8
import yc.UpiHandleAvailability

/** Whether [handle] can be taken: the available handle, or the unavailable error's alert. */
class UpiHandleAvailabilityQuery(val handle: String) : Query<UpiHandleAvailability> {
    override fun id(): String = OPERATION_DOCUMENT.encodeUtf8().sha256().hex()

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("handle")
        writer.value(handle)
    }

    override fun adapter(): Adapter<UpiHandleAvailability> = UpiHandleAvailabilityAdapter.obj()

    /**
     * The handle argument is bound to the same-named variable, and the outcome type is registered
     * without a non-null wrapper.
     */
    override fun rootField(): CompiledField =
        rootField(QueryType.schemaType, "upiHandleAvailability", UPIHandleAvailabilityOutcomeType.schemaType, "handle" to "handle")

    companion object {
        const val OPERATION_NAME = "UpiHandleAvailability"
        const val OPERATION_DOCUMENT = "query UpiHandleAvailability(\$handle: String!) { upiHandleAvailability(handle: \$handle) { __typename " +
            "... on UPIHandleAvailable { handle { __typename fullHandle } } " +
            "... on UPIHandleUnavailableError { alert { __typename alert { __typename ...AlertFields } } } } } " + SetHandleMutation.ALERT_FIELDS
    }
}
