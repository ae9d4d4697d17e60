/*
 * Defines the NgpCheckAccess query. It takes no variables and fetches one ngpCheckAccess outcome,
 * whose __typename tells an NGPAccess from an NGPAccessDeniedError. CheckAccessAdapter decodes
 * that outcome into a CheckAccess.
 */
package app.graphql.operations

import app.graphql.adapters.CheckAccessAdapter
import app.graphql.models.CheckAccess
import app.graphql.types.NgpCheckAccessOutcomeType
import app.graphql.types.QueryType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import okio.ByteString.Companion.encodeUtf8

/** The player's access: the token expiry, a renewed token and the limits, or the denial's action and message. */
class NgpCheckAccessQuery : Query<CheckAccess> {
    override fun id(): String = OPERATION_DOCUMENT.encodeUtf8().sha256().hex()

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {}

    override fun adapter(): Adapter<CheckAccess> = CheckAccessAdapter.obj()

    override fun rootField(): CompiledField = rootField(QueryType.schemaType, "ngpCheckAccess", NgpCheckAccessOutcomeType.type)

    companion object {
        const val OPERATION_NAME = "NgpCheckAccess"
        // __typename is selected at each polymorphic level so the response names the concrete type
        // of every object. An NGPAccess carries limits, which may be an NGPLimitsExceededError
        // with a cause and a message value; any other limits type returns only its __typename.
        const val OPERATION_DOCUMENT = "query NgpCheckAccess { ngpCheckAccess { __typename " +
            "... on NGPAccess { ngpTokenExpirationEpoch renewedAccessToken { token } limits { __typename " +
            "... on NGPLimitsExceededError { cause message { value } __typename } } } " +
            "... on NGPAccessDeniedError { action localizedMessage } } }"
    }
}
