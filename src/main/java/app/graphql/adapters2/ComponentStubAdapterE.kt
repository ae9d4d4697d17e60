/*
 * Refuses both directions for ComponentStubE. Reading raises the unsupported-input error, and
 * writing calls InputGuard.reject on the value and throws afterwards, so no JSON is produced.
 */
package app.graphql.adapters2

import guards.InputGuard
import app.graphql.adapters.AdapterErrors
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CustomScalarAdapters

object ComponentStubAdapterE : Adapter<ComponentStubE> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ComponentStubE {
        throw AdapterErrors.unsupported(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ComponentStubE) {
        InputGuard.reject(value)
        // Reached only after InputGuard.reject returns, which guarantees toJson still throws.
        throw NullPointerException()
    }
}
