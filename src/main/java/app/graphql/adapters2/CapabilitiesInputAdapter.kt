/*
 * Serializes a CapabilitiesInput, the value nested under base by BaseInputAdapter, and always
 * throws from fromJson because the type only goes into requests. Its one key,
 * capabilitiesBySectionTreatment, is written only for Optional.Present values, with
 * HomeScreenAdapter producing the nested object.
 */
package app.graphql.adapters2

import app.graphql.adapters.AdapterErrors
import app.graphql.types.CapabilitiesInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

object CapabilitiesInputAdapter: Adapter<CapabilitiesInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CapabilitiesInput {
        throw AdapterErrors.createError(
            reader = reader,
            readerParamName = "reader",
            customScalarAdapters = customScalarAdapters,
            customScalarAdaptersParamName = "customScalarAdapters",
            errMessage = "Input type used in output position"
        )
    }

    /**
     * Writes names without opening an object itself, so the caller must already have begun one, as
     * the obj() wrapper in BaseInputAdapter does.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CapabilitiesInput) {
        val adapter0 = HomeScreenAdapter.obj().nullable().present()
        if (value.capabilitiesBySectionTreatment is Optional.Present) {
            writer.name("capabilitiesBySectionTreatment")
            adapter0.toJson(writer, customScalarAdapters, value.capabilitiesBySectionTreatment)
        }
    }
}
