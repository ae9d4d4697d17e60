/*
 * Builds the CreateAutoLoginToken mutation. The caller's tokenScope is sent as its one variable,
 * and AutoLoginTokenAdapter decodes the response into an AutoLoginToken. The shape of the root
 * field comes from AutoLoginTokenSelections.
 */
package app.graphql.operations

import app.graphql.adapters.AutoLoginTokenAdapter
import app.graphql.types.MutationType
import app.graphql2.AutoLoginTokenSelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import models.AutoLoginToken
import okio.ByteString.Companion.encodeUtf8

/** A one-time token that signs the player in elsewhere (web views, other apps) for [tokenScope]. */
class CreateAutoLoginTokenMutation(val tokenScope: String) : Mutation<AutoLoginToken> {
    override fun id(): String = OPERATION_DOCUMENT.encodeUtf8().sha256().hex()

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * The key written here must match $tokenScope in OPERATION_DOCUMENT, because the variables
     * object is keyed by that name.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("tokenScope")
        writer.value(tokenScope)
    }

    override fun adapter(): Adapter<AutoLoginToken> = AutoLoginTokenAdapter.obj()

    override fun rootField(): CompiledField = rootField(MutationType.type, AutoLoginTokenSelections.selections)

    companion object {
        const val OPERATION_NAME = "CreateAutoLoginToken"
        // createAutoLoginToken has no selection set, so under GraphQL rules its result is a leaf
        // value.
        const val OPERATION_DOCUMENT =
            "mutation CreateAutoLoginToken(\$tokenScope: AutoLoginTokenScope!) { createAutoLoginToken(scope: \$tokenScope) }"
    }
}
