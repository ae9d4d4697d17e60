/*
 * Writes a SenderIdInput as one string field, senderId, while fromJson throws the
 * AdapterErrors.inputTypeError result on every call.
 */
package app.graphql.adapters2

import app.graphql.adapters.AdapterErrors
import app.graphql.types.SenderIdInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SenderIdAdapter2 : Adapter<Any?> {
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): Any? =
            throw AdapterErrors.inputTypeError(
                reader,
                "reader",
                customScalarAdapters,
                "customScalarAdapters",
                "Input type used in output position",
            )

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Any?,
        ) {
            // A null value, or one that is not a SenderIdInput, fails this cast before the writer
            // is touched.
            val input = value as SenderIdInput
            // Only the name/value pair is written, so opening and closing the enclosing JSON
            // object is left to the caller.
            writer.name("senderId")
            StringAdapter.toJson(writer, customScalarAdapters, input.senderId)
        }
    }
