/*
 * Fills the Adapter<Any> contract: fromJson always throws the error from
 * AdapterErrors.inputTypeError, and toJson hands each value to InputGuard.checkCast.
 */
package app.graphql.adapters2

import app.graphql.adapters.AdapterErrors
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import guards.InputGuard

/**
 * Input-only adapter; reading it from a response is an error.
 */
object InputOnlyAdapterNine : Adapter<Any> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Any {
        // Both arguments go to the error builder with their parameter names, and no JSON is
        // consumed first.
        throw AdapterErrors.inputTypeError(
            reader,
            "reader",
            customScalarAdapters,
            "customScalarAdapters",
            "Input type used in output position",
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Any,
    ) {
        // Kotlin rejects a null value before this line runs, since the parameter is non-null Any.
        InputGuard.checkCast(value)
    }
}
