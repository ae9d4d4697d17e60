/*
 * Defines the NgpLogout mutation, which takes no variables. NgpLogoutAdapter decodes the ngpLogout
 * outcome into an NgpLogout, and the root field shape comes from LogoutMutationSelections.
 */
package app.graphql.operations

import app.graphql.adapters.NgpLogoutAdapter
import app.graphql.models.NgpLogout
import app.graphql.types.MutationType
import app.graphql2.LogoutMutationSelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import okio.ByteString.Companion.encodeUtf8

/** Signs the player out of the server session: a success message or a failure reason. */
class NgpLogoutMutation : Mutation<NgpLogout> {
    override fun id(): String = OPERATION_DOCUMENT.encodeUtf8().sha256().hex()

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {}

    override fun adapter(): Adapter<NgpLogout> = NgpLogoutAdapter.obj()

    override fun rootField(): CompiledField = rootField(MutationType.type, LogoutMutationSelections.selections)

    companion object {
        const val OPERATION_NAME = "NgpLogout"
        // __typename is requested both on the outcome and inside each branch, so a success with
        // its message and a failure with its reason each report their concrete type.
        const val OPERATION_DOCUMENT = "mutation NgpLogout { ngpLogout { __typename " +
            "... on NGPLogoutSuccess { __typename message } ... on NGPLogoutFailure { __typename reason } } }"
    }
}
