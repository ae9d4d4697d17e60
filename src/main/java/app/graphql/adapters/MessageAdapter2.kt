/*
 * Builds a HandleSuggestionsPoolExhaustedError from an object whose one field, message, is a
 * required string. It writes the error back as that same single field.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import model.HandleSuggestionsPoolExhaustedError

object MessageAdapter2 : Adapter<HandleSuggestionsPoolExhaustedError> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HandleSuggestionsPoolExhaustedError {
        var _message: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // StringAdapter is used because the value is expected to be a non-null string.
                0 -> _message = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If the key never appears, the non-null assertion throws, so no error object is built
        // without a message.
        val message = _message!!

        return HandleSuggestionsPoolExhaustedError(
            message = message
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HandleSuggestionsPoolExhaustedError) {
        writer.name("message")
        StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }

    private val RESPONSE_NAMES = listOf("message")
}
