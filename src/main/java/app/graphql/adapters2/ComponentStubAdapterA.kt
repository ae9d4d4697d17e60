/*
 * Refuses both directions for ComponentStubA. Reading throws the unsupported-input error, and
 * writing passes the value to InputGuard.reject and then throws, so no JSON comes out.
 */
package app.graphql.adapters2

import guards.InputGuard
import app.graphql.adapters.AdapterErrors
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CustomScalarAdapters

object ComponentStubAdapterA : Adapter<ComponentStubA> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ComponentStubA {
        throw AdapterErrors.unsupported(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ComponentStubA) {
        InputGuard.reject(value)
        // Runs only if InputGuard.reject returns normally, and keeps toJson from ever completing.
        throw NullPointerException()
    }
}
