/*
 * An Adapter<Nothing>, so no value of its type can ever be read or written. fromJson always throws
 * the error built by AdapterErrors.createError, and toJson just delegates to
 * InputGuard.rejectValue.
 */
package app.graphql.adapters2

import app.graphql.adapters.AdapterErrors
import guards.InputGuard
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object OutputUnsupportedAdapterC: Adapter<Nothing> {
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
     * Since Nothing is uninhabited, any expression passed here must throw or loop before this body
     * runs.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Nothing) {
        InputGuard.rejectValue(value)
    }
}
