/*
 * Writes the base member of a BaseInput2 request object and rejects any attempt to read one from
 * JSON. toJson hands a present base to CapabilitiesBaseAdapter, wrapped so that it can be written
 * as a nested object or as null.
 */
package app.graphql.adapters2

import app.graphql.adapters.AdapterErrors
import app.graphql.types.BaseInput2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object BaseInputAdapter2 : Adapter<BaseInput2> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BaseInput2 = throw AdapterErrors.createError(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BaseInput2) {
        if (value.base is Optional.Present) {
            writer.name("base")
            // Here nullable() sits between obj() and present(), unlike in BaseConfigAdapter, so
            // Optional.Present(null) is written as a JSON null instead of reaching
            // CapabilitiesBaseAdapter.
            CapabilitiesBaseAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base as Optional.Present)
        }
    }
}
