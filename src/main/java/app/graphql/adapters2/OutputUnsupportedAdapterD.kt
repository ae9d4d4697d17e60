/*
 * Typed on Nothing, so neither direction can carry a value. fromJson unconditionally throws the
 * AdapterErrors.createError error, and toJson does nothing but call InputGuard.rejectValue with
 * its argument.
 */
package app.graphql.adapters2

import app.graphql.adapters.AdapterErrors
import guards.InputGuard
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object OutputUnsupportedAdapterD: Adapter<Nothing> {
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
     * Nothing has no instances, so a caller cannot produce a value to pass into this method.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Nothing) {
        InputGuard.rejectValue(value)
    }
}
