/*
 * Serializes a carousel section input by writing only its base member, and refuses to read the
 * type from JSON. toJson writes members only; the enclosing object adapter opens and closes the
 * JSON object around it, so toJson must run inside that object.
 */
package app.graphql.adapters2

import app.graphql.adapters.AdapterErrors
import app.graphql.types.PinotCapabilitiesCarouselSectionInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object BaseConfigAdapter : Adapter<PinotCapabilitiesCarouselSectionInput> {
    /**
     * Always throws the error built by AdapterErrors.createError, so this input type can never be
     * decoded from a response.
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): PinotCapabilitiesCarouselSectionInput = throw AdapterErrors.createError(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PinotCapabilitiesCarouselSectionInput,
    ) {
        // An absent base writes nothing, not even the key, so the server sees the field as omitted
        // rather than as null.
        if (value.base is Optional.Present) {
            writer.name("base")
            CarouselBaseAdapter.obj().present().toJson(writer, customScalarAdapters, value.base as Optional.Present)
        }
    }
}
