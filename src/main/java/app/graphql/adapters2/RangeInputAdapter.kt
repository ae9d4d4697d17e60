/*
 * Adapter typed as Any for a value that may only appear in input position. Reading is rejected
 * through AdapterErrors.adapterError, and writing hands the value to guard before throwing.
 */
package app.graphql.adapters2

import app.graphql.adapters.AdapterErrors
import checks.guard
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RangeInputAdapter : Adapter<Any> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
        throw AdapterErrors.adapterError(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
        // guard runs first, so any exception it raises surfaces in place of the
        // NullPointerException below.
        value.guard()
        // Writing this input type always fails
        throw NullPointerException()
    }
}
