/*
 * Writes PinotGamesSdkHomeRequestOptionsInput into fields of an Apollo request. Reading throws the
 * AdapterErrors.unsupported error. pageCapabilities is optional and is written only when present.
 * path is required and is always written after it.
 */
package app.graphql.adapters2

import app.graphql.adapters.AdapterErrors
import app.graphql.types.PinotGamesSdkHomeRequestOptionsInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

object PageInfoAdapter : Adapter<PinotGamesSdkHomeRequestOptionsInput> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): PinotGamesSdkHomeRequestOptionsInput = throw AdapterErrors.unsupported(
        reader,
        "reader",
        customScalarAdapters,
        "customScalarAdapters",
        "Input type used in output position",
    )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PinotGamesSdkHomeRequestOptionsInput,
    ) {
        // obj() wraps the nested value in a JSON object, nullable() allows Present(null) to become
        // a JSON null, and present() unwraps the Optional. An Absent value leaves out the key
        // entirely.
        if (value.pageCapabilities is Optional.Present) {
            writer.name("pageCapabilities")
            BaseOptionalAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.pageCapabilities)
        }
        // path is written on every call. For example, Absent pageCapabilities with path "home"
        // produces only "path": "home".
        writer.name("path")
        StringAdapter.toJson(writer, customScalarAdapters, value.path)

    }

}
