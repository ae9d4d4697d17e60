package app.graphql.operations

import app.graphql.adapters.SuggestedHandleResultAdapter
import app.graphql.models.SuggestedHandleResult
import app.graphql.types.QueryType
import app.graphql2.SuggestHandleSelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import okio.ByteString.Companion.encodeUtf8

/** ngpPlayer_suggestHandle: a suggested gamer handle (and when the next one may be asked), or why none came. */
class SuggestHandleOperation(val prefetch: Boolean) : Query<SuggestedHandlePayload> {
    override fun id(): String = OPERATION_DOCUMENT.encodeUtf8().sha256().hex()

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("prefetch")
        writer.value(prefetch)
    }

    override fun adapter(): Adapter<SuggestedHandlePayload> = DataAdapter.obj()

    override fun rootField(): CompiledField = rootField(QueryType.schemaType, SuggestHandleSelections.selections)

    object DataAdapter : Adapter<SuggestedHandlePayload> {
        private val RESPONSE_NAMES = listOf("ngpPlayer_suggestHandle")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SuggestedHandlePayload {
            var result: SuggestedHandleResult? = null
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                result = SuggestedHandleResultAdapter.obj(true).fromJson(reader, customScalarAdapters)
            }
            return SuggestedHandlePayload(result!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SuggestedHandlePayload) {
            writer.name("ngpPlayer_suggestHandle")
            SuggestedHandleResultAdapter.obj(true).toJson(writer, customScalarAdapters, value.suggestedHandleResult)
        }
    }

    companion object {
        const val OPERATION_NAME = "NgpPlayerSuggestHandle"
        const val OPERATION_DOCUMENT =
            "query NgpPlayerSuggestHandle(\$prefetch: Boolean!) { ngpPlayer_suggestHandle(prefetch: \$prefetch) { __typename " +
                "... on NGPPlayer_SuggestedHandle { handle nextAvailableAfterMillis } " +
                "... on NGPPlayer_HandleSuggestionsPoolExhaustedError { message } " +
                "... on NGPPlayer_SuggestHandleThottledError { message } } }"
    }
}

/** The data of [SuggestHandleOperation]. */
data class SuggestedHandlePayload(val suggestedHandleResult: SuggestedHandleResult) : Query.Data
