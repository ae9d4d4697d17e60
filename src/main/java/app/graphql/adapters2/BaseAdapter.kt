/*
 * Writes a BaseInput's single optional field, nesting a capabilities object under "base"; reading
 * is unsupported and always throws.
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

object BaseAdapter : Adapter<BaseInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BaseInput {
        // Esse Adapter não suporta fromJson pois é um "InputType"
        throw AdapterErrors.unsupportedAdapterError(
            reader = reader,
            customScalarAdapters = customScalarAdapters,
            detail = "Input type used in output position"
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BaseInput) {
        // Se o campo 'base' for Optional.Present, chamamos o adapter "Capabilities Input"
        if (value.base is Optional.Present) {
            writer.name("base")
            // obj() opens and closes a nested JSON object around CapabilitiesAdapter2's name-value
            // writes. nullable() turns Present(null) into "base": null without entering that
            // object, and present() unwraps the Optional. The key is written first so that the
            // nested value attaches to it.
            CapabilitiesAdapter2.obj().nullable().present().toJson(
                writer,
                customScalarAdapters,
                value.base
            )
        }
    }
}
