/*
 * Adapter typed Any whose both directions fail. Decoding throws the AdapterErrors input-position
 * error; encoding passes the value to InputGuard.rejectInput and then throws.
 */
package app.graphql.adapters2

import app.graphql.adapters.AdapterErrors
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import guards.InputGuard

object ThrowingInputAdapterB : Adapter<Any> {
    /**
     * Decoding always throws, so this adapter can never produce a value from a response.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any = throw AdapterErrors.createError(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")

    // Serializing always fails after the guard call.
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
        InputGuard.rejectInput(value)
        // The writer is never touched, so a caller that catches this exception finds no partial
        // key or value written by this adapter.
        throw NullPointerException()
    }
}
