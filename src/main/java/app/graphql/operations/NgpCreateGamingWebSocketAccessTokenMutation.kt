/*
 * Defines the CreateGamingWebSocketToken mutation. The constructor's mslMasterTokenCbor is sent as
 * the one variable. The nested DataAdapter reads the single root field, hands the inner object to
 * GamingWebSocketTokenResultAdapter and wraps the result in Data. __typename tells the two
 * outcomes apart: a success carries an access token and a base64 nonce, and a failure carries a
 * reason.
 */
package app.graphql.operations

import app.graphql.adapters.GamingWebSocketTokenResultAdapter
import app.graphql.data.GamingWebSocketTokenResult
import app.graphql.types.MutationType
import app.graphql2.CreateGamingWebSocketTokenSelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import okio.ByteString.Companion.encodeUtf8

/** Trades the MSL master token for a gaming WebSocket access token and nonce, or a failure reason. */
class NgpCreateGamingWebSocketAccessTokenMutation(val mslMasterTokenCbor: String) :
    Mutation<NgpCreateGamingWebSocketAccessTokenMutation.Data> {
    override fun id(): String = OPERATION_DOCUMENT.encodeUtf8().sha256().hex()

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The variable name here must match $mslMasterTokenCbor in OPERATION_DOCUMENT, which
        // passes it on to the server argument mslMasterTokenB64.
        writer.name("mslMasterTokenCbor")
        writer.value(mslMasterTokenCbor)
    }

    override fun adapter(): Adapter<Data> = DataAdapter.obj()

    override fun rootField(): CompiledField = rootField(MutationType.type, CreateGamingWebSocketTokenSelections.selections)

    data class Data(val ngpCreateGamingWebSocketAccessToken: GamingWebSocketTokenResult) : Mutation.Data

    object DataAdapter : Adapter<Data> {
        private val RESPONSE_NAMES = listOf("ngpCreateGamingWebSocketAccessToken")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
            var outcome: GamingWebSocketTokenResult? = null
            // selectName returns 0 only while the next key is ngpCreateGamingWebSocketAccessToken.
            // Any other return value ends the loop, so an unlisted key stops the reading rather
            // than being skipped. obj(true) requests the buffered form of the object adapter.
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                outcome = GamingWebSocketTokenResultAdapter.obj(true).fromJson(reader, customScalarAdapters)
            }
            // If the field never appeared, outcome is still null and the !! throws a
            // NullPointerException instead of returning a partial Data.
            return Data(outcome!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
            writer.name("ngpCreateGamingWebSocketAccessToken")
            GamingWebSocketTokenResultAdapter.obj(true).toJson(writer, customScalarAdapters, value.ngpCreateGamingWebSocketAccessToken)
        }
    }

    companion object {
        const val OPERATION_NAME = "CreateGamingWebSocketToken"
        const val OPERATION_DOCUMENT =
            "mutation CreateGamingWebSocketToken(\$mslMasterTokenCbor: String!) { " +
                "ngpCreateGamingWebSocketAccessToken(mslMasterTokenB64: \$mslMasterTokenCbor) { __typename " +
                "... on NGPCreateGamingWebSocketAccessTokenSuccess { gamingWebSocketAccessToken nonceB64 } " +
                "... on NGPCreateGamingWebSocketAccessTokenFailure { reason } } }"
    }
}
