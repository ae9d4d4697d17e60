/*
 * Converts SuggestHandleError, which holds just an optional message, between a JSON object and the
 * model.
 */
package app.graphql.adapters

import app.graphql.models.SuggestHandleError
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SuggestHandleErrorAdapter : Adapter<SuggestHandleError> {
    private val RESPONSE_NAMES = listOf("message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SuggestHandleError {
        var message: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // message stays null if the field is JSON null or never appears. The loop ends on
                // the first selectName result that is not 0.
                0 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return SuggestHandleError(message = message)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SuggestHandleError) {
        writer.name("message")
        // The field is always written, as JSON null when the message is absent.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
}
