/*
 * Refuses both directions for ComponentStubF. Reading throws the unsupported-input error, and
 * writing passes the value to InputGuard.reject and then throws, so nothing reaches the writer.
 */
package app.graphql.adapters2

import guards.InputGuard
import app.graphql.adapters.AdapterErrors
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CustomScalarAdapters

object ComponentStubAdapterF : Adapter<ComponentStubF> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ComponentStubF {
        throw AdapterErrors.unsupported(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ComponentStubF) {
        InputGuard.reject(value)
        // Runs only when InputGuard.reject returns normally, so toJson always ends in an
        // exception.
        throw NullPointerException()
    }
}
