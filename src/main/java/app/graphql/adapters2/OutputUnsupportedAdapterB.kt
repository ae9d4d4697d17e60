/*
 * Declared over Nothing, so this adapter has no value to read or write. Reading always throws the
 * AdapterErrors.createError error, and writing only forwards the argument to
 * InputGuard.rejectValue.
 */
package app.graphql.adapters2

import app.graphql.adapters.AdapterErrors
import guards.InputGuard
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object OutputUnsupportedAdapterB: Adapter<Nothing> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Nothing {
        throw AdapterErrors.createError(
            reader = reader,
            readerParamName = "reader",
            customScalarAdapters = customScalarAdapters,
            customScalarAdaptersParamName = "customScalarAdapters",
            errMessage = "Input type used in output position"
        )
    }

    /**
     * Because Nothing has no instances, evaluating an argument for this parameter can never
     * complete normally.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Nothing) {
        InputGuard.rejectValue(value)
    }
}
