/*
 * Converts an access-denied error between its JSON fields and AccessDeniedError. fromJson collects
 * action and localizedMessage from the object the caller has opened, and toJson writes them back
 * in the same order.
 */
package app.graphql.adapters

import app.graphql.model.AccessDeniedError
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AccessDeniedErrorAdapter : Adapter<AccessDeniedError> {
    private val RESPONSE_NAMES = listOf("action", "localizedMessage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccessDeniedError {
        var action: String? = null
        var localizedMessage: String? = null
        // The loop runs until selectName no longer returns one of the two indexes, which happens
        // at the end of the object, and names not in RESPONSE_NAMES are passed over.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> action = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> localizedMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // action is required, so if it never appeared !! throws here, while a missing or null
        // localizedMessage simply stays null.
        return AccessDeniedError(action = action!!, localizedMessage = localizedMessage)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccessDeniedError) {
        writer.name("action")
        StringAdapter.toJson(writer, customScalarAdapters, value.action)
        writer.name("localizedMessage")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.localizedMessage)
    }
}
