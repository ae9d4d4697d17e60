/*
 * Writes a CapabilitiesValue as fields of an already opened request JSON object, and rejects any
 * attempt to read one. Each of its two Optional fields is emitted only when it is
 * Optional.Present, so the name and the value are written together or not at all.
 */
package app.graphql.adapters2

import app.graphql.adapters.AdapterErrors
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

object CapabilitiesAdapter : Adapter<app.graphql.types.CapabilitiesValue> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): app.graphql.types.CapabilitiesValue {
        throw AdapterErrors.adapterError(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: app.graphql.types.CapabilitiesValue) {
        writer.apply {
            // An Absent value writes no key at all, so the server sees the field as omitted rather
            // than as null.
            if (value.base is Optional.Present) {
                name("base")
                // present() unwraps the Optional, nullable() writes JSON null for a null payload,
                // and obj() wraps the rest in its own object. For example, base = Present(null)
                // gives "base": null, while Absent leaves base out.
                EntityKindsAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
            }
            if (value.capabilitiesByButton is Optional.Present) {
                name("capabilitiesByButton")
                PinotActionsAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.capabilitiesByButton)
            }
        }
    }
}
