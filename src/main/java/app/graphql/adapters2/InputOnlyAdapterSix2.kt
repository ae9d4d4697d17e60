/*
 * Apollo adapter over Any in which neither method completes normally. fromJson always throws the
 * AdapterErrors.unsupported error, and toJson passes the value to InputGuard.check and then
 * throws.
 */
package app.graphql.adapters2

import guards.InputGuard
import app.graphql.adapters.AdapterErrors
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object InputOnlyAdapterSix2 : Adapter<Any> {
    /**
     * The message handed to AdapterErrors.unsupported names an input type used in output position.
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Any = throw AdapterErrors.unsupported(
        reader,
        "reader",
        customScalarAdapters,
        "customScalarAdapters",
        "Input type used in output position",
    )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Any,
    ) {
        InputGuard.check(value)
        throw NullPointerException()
    }

}
