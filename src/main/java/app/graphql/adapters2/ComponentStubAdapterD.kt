/*
 * Refuses both directions for ComponentStubD. Reading throws the unsupported-input error, and
 * writing hands the value to InputGuard.reject and then throws, so this adapter writes no JSON.
 */
package app.graphql.adapters2

import guards.InputGuard
import app.graphql.adapters.AdapterErrors
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CustomScalarAdapters

object ComponentStubAdapterD : Adapter<ComponentStubD> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ComponentStubD {
        throw AdapterErrors.unsupported(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ComponentStubD) {
        InputGuard.reject(value)
        // Runs only if InputGuard.reject does not throw, so toJson never finishes normally.
        throw NullPointerException()
    }
}
