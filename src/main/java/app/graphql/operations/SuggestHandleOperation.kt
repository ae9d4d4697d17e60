/*
 * Asks for a suggested handle through a GraphQL query with one required Boolean variable,
 * prefetch. The response adapter is built inline: it reads the ngpPlayer_suggestHandle field with
 * SuggestedHandleResultAdapter, wraps it in a SuggestedHandlePayload, and writes it back the same
 * way. rootField takes its field tree from SuggestHandleSelections rather than from the document
 * string, so a change to one is not carried into the other.
 */
package app.graphql.operations

import app.graphql.adapters.SuggestedHandleResultAdapter
import app.graphql.models.SuggestedHandleResult
import app.graphql.types.QueryType
import app.graphql2.SuggestHandleSelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import okio.ByteString.Companion.encodeUtf8

/** Asks for a suggested player handle; prefetch marks a handle kept for later. */
class SuggestHandleOperation(val prefetch: Boolean) : Query<SuggestedHandlePayload> {
    override fun id(): String = OPERATION_DOCUMENT.encodeUtf8().sha256().hex()

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("prefetch").value(prefetch)
    }

    override fun adapter(): Adapter<SuggestedHandlePayload> = object : Adapter<SuggestedHandlePayload> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SuggestedHandlePayload {
            var result: SuggestedHandleResult? = null
            // The loop reads the field each time its name comes next, and leaves at any other name
            // or at the end of the object.
            while (true) {
                when (reader.selectName(listOf("ngpPlayer_suggestHandle"))) {
                    // The buffered obj(true) lets the result adapter read __typename in any
                    // position. Unlike the save-language adapter, the field is read as non-null
                    // here.
                    0 -> result = SuggestedHandleResultAdapter.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The field is required: if it never appeared, result is still null and !! throws a
            // NullPointerException instead of returning a payload.
            return SuggestedHandlePayload(result!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SuggestedHandlePayload) {
            writer.name("ngpPlayer_suggestHandle")
            SuggestedHandleResultAdapter.obj(true).toJson(writer, customScalarAdapters, value.suggestedHandleResult())
        }
    }.obj()

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", QueryType.schemaType).selections(@Suppress("UNCHECKED_CAST") (SuggestHandleSelections.selections as List<CompiledSelection>)).build()

    companion object {
        const val OPERATION_NAME = "SuggestHandle"
        const val OPERATION_DOCUMENT =
            "query SuggestHandle(\$prefetch: Boolean!) { ngpPlayer_suggestHandle(prefetch: \$prefetch) { __typename " +
                "... on NGPPlayer_SuggestedHandle { handle nextAvailableAfterMillis } " +
                "... on NGPPlayer_HandleSuggestionsPoolExhaustedError { message } " +
                "... on NGPPlayer_SuggestHandleThottledError { message } } }"
    }
}

/** The suggest-handle response's data. */
class SuggestedHandlePayload(private val result: SuggestedHandleResult) : Query.Data {
    fun suggestedHandleResult(): SuggestedHandleResult = result
}
