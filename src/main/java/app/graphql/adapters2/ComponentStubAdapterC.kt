/*
 * Refuses both directions for ComponentStubC. Reading throws the unsupported-input error, and
 * writing passes the value through InputGuard.reject before throwing, so no output is produced.
 */
package app.graphql.adapters2

import guards.InputGuard
import app.graphql.adapters.AdapterErrors
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CustomScalarAdapters

object ComponentStubAdapterC : Adapter<ComponentStubC> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ComponentStubC {
        throw AdapterErrors.unsupported(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ComponentStubC) {
        InputGuard.reject(value)
        // Even when InputGuard.reject returns normally, this throw stops toJson from completing.
        throw NullPointerException()
    }
}
