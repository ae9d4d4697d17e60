/*
 * Adapter typed on Nothing, so it can neither produce nor accept a real value. fromJson always
 * throws the error from AdapterErrors.createError, and toJson only passes its argument to
 * InputGuard.rejectValue.
 */
package app.graphql.adapters2

import app.graphql.adapters.AdapterErrors
import guards.InputGuard
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object OutputUnsupportedAdapterA: Adapter<Nothing> {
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
     * No instance of Nothing exists, so a caller can never finish building an argument for this
     * method.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Nothing) {
        InputGuard.rejectValue(value)
    }
}
