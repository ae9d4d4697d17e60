/*
 * Writes a BaseInput into request JSON and refuses deserialization, since fromJson always throws
 * the error built by AdapterErrors.createError. The only key, base, is emitted when present, and
 * CapabilitiesInputAdapter writes its value as a nested object.
 */
package app.graphql.adapters2

import app.graphql.adapters.AdapterErrors
import app.graphql.types.BaseInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

object BaseInputAdapter: Adapter<BaseInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BaseInput {
        throw AdapterErrors.createError(
            reader = reader,
            readerParamName = "reader",
            customScalarAdapters = customScalarAdapters,
            customScalarAdaptersParamName = "customScalarAdapters",
            errMessage = "Input type used in output position"
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BaseInput) {
        // The outermost present() unwraps the Optional, and nullable() then turns Present(null)
        // into JSON null before obj() opens a nested object.
        val adapter0 = CapabilitiesInputAdapter.obj().nullable().present()
        // An Absent base writes nothing, so the enclosing object stays empty, as in {}.
        if (value.base is Optional.Present) {
            writer.name("base")
            adapter0.toJson(writer, customScalarAdapters, value.base)
        }
    }
}
