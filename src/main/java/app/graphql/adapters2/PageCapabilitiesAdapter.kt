/*
 * Serializes a page capabilities request by writing its single optional pageCapabilities member as
 * a nested object produced by PageCapabilityAdapter. Deserialization is refused with an error,
 * since the type only travels to the server.
 */
package app.graphql.adapters2

import app.graphql.adapters.AdapterErrors
import app.graphql.types.PageCapabilities
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PageCapabilitiesAdapter : Adapter<PageCapabilities> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageCapabilities = throw AdapterErrors.createError(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageCapabilities) {
        if (value.pageCapabilities is Optional.Present) {
            writer.name("pageCapabilities")
            // nullable() lets Present(null) be written as JSON null, while Absent omits the key,
            // so the server can tell a field that was not sent from one that was sent as null.
            PageCapabilityAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.pageCapabilities as Optional.Present)
        }
    }
}
