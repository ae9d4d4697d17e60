/*
 * Serializes the games SDK home page input by writing its optional base object through
 * HomePageBaseAdapter; fromJson throws because this type is only ever sent. With base absent,
 * toJson writes nothing, which leaves the enclosing object without members.
 */
package app.graphql.adapters2

import app.graphql.adapters.AdapterErrors
import app.graphql.types.PinotCapabilitiesGamesSdkHomePageInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object BaseOptionalAdapter : Adapter<PinotCapabilitiesGamesSdkHomePageInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotCapabilitiesGamesSdkHomePageInput = throw AdapterErrors.createError(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotCapabilitiesGamesSdkHomePageInput) {
        if (value.base is Optional.Present) {
            writer.name("base")
            // present() unwraps the Optional.Present, then obj() opens the nested JSON object and
            // lets HomePageBaseAdapter write its fields.
            HomePageBaseAdapter.obj().present().toJson(writer, customScalarAdapters, value.base as Optional.Present)
        }
    }
}
