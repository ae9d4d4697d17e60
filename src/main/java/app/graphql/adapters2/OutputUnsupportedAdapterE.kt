/*
 * An adapter over Nothing, so it neither yields nor accepts a real value. Every fromJson call
 * throws the error created by AdapterErrors.createError, and toJson passes its argument straight
 * to InputGuard.rejectValue.
 */
package app.graphql.adapters2

import app.graphql.adapters.AdapterErrors
import guards.InputGuard
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object OutputUnsupportedAdapterE: Adapter<Nothing> {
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
     * Because no value of type Nothing exists, a caller's argument expression can never finish
     * evaluating.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Nothing) {
        InputGuard.rejectValue(value)
    }
}
