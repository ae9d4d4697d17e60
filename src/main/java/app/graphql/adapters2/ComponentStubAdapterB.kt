/*
 * Refuses both directions for ComponentStubB. Reading raises the unsupported-input error, and
 * writing calls InputGuard.reject on the value and then throws, so nothing is written.
 */
package app.graphql.adapters2

import guards.InputGuard
import app.graphql.adapters.AdapterErrors
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CustomScalarAdapters

object ComponentStubAdapterB : Adapter<ComponentStubB> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ComponentStubB {
        throw AdapterErrors.unsupported(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ComponentStubB) {
        InputGuard.reject(value)
        // Reached only when InputGuard.reject returns, so toJson still ends in an exception.
        throw NullPointerException()
    }
}
