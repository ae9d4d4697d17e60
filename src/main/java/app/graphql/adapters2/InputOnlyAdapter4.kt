/*
 * Adapter for InputGuard in which neither method returns normally: fromJson throws the error built
 * by AdapterErrors, and toJson throws after InputGuard.guard has seen the value, so nothing is
 * ever written.
 */
package app.graphql.adapters2

import app.graphql.adapters.AdapterErrors
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import guards.InputGuard

object InputOnlyAdapter4 : Adapter<InputGuard> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InputGuard {
        throw AdapterErrors.unsupportedAdapterError(
            reader = reader,
            customScalarAdapters = customScalarAdapters,
            detail = "Input type used in output position"
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InputGuard) {
        // The order matters here: guard sees the value first, and only if it returns does the
        // unconditional throw below run.
        InputGuard.guard(value)
        // toJson sempre falha para este tipo de entrada
        throw NullPointerException()
    }
}
