/*
 * Decodes a gaming web socket token result, a union with a success and a failure variant. It first
 * finds __typename and then lets each matching variant adapter read the same object again. The
 * result keeps the typename plus whichever variant matched, and the other variant is null. toJson
 * writes the typename and then the fields of each non-null variant into the current object.
 */
package app.graphql.adapters

import app.graphql.models.GamingWebSocketTokenFailure
import app.graphql.data.GamingWebSocketTokenResult
import app.graphql.model.GamingWebSocketTokenSuccess
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

/**
 * Adapter for the success / failure union of a gaming web socket token request.
 *
 * Reads `__typename`, then rewinds the reader before reading each variant whose
 * type condition matches it.
 */
internal object GamingWebSocketTokenResultAdapter : Adapter<GamingWebSocketTokenResult> {

    private val FIELD_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GamingWebSocketTokenResult {
        var typename: String? = null

        // Scans for __typename. selectName returns 0 for it, and any other value ends the scan.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing __typename throws IllegalStateException, since it decides which variant is
        // read.
        val resolvedTypename = typename
            ?: error("__typename was not found")

        // Rewinding puts the reader back at the object's start, because the scan above has moved
        // past fields the variant adapters need.
        reader.rewind()

        // For example, a typename of NGPCreateGamingWebSocketAccessTokenSuccess fills success, and
        // the next check leaves failure null. A typename matching neither check leaves both null.
        val success: GamingWebSocketTokenSuccess? = if (possibleTypes("NGPCreateGamingWebSocketAccessTokenSuccess").evaluate(customScalarAdapters.variables(), resolvedTypename)) WebSocketTokenAdapter.fromJson(reader, customScalarAdapters) else null

        reader.rewind()

        val failure: GamingWebSocketTokenFailure? = if (possibleTypes("NGPCreateGamingWebSocketAccessTokenFailure").evaluate(customScalarAdapters.variables(), resolvedTypename)) ReasonAdapter.fromJson(reader, customScalarAdapters) else null

        return GamingWebSocketTokenResult(
            typename = resolvedTypename,
            success = success,
            failure = failure,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GamingWebSocketTokenResult) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        if (value.success != null) {
            WebSocketTokenAdapter.toJson(writer, customScalarAdapters, value.success)
        }
        if (value.failure != null) {
            ReasonAdapter.toJson(writer, customScalarAdapters, value.failure)
        }
    }
}
