/*
 * Turns an AndroidParamsInput into request JSON and rejects any attempt to read one. toJson emits
 * the androidParams key only when that field is Optional.Present, and hands its content to
 * DeviceInfoAdapter to be written as a nested object.
 */
package app.graphql.adapters2

import app.graphql.adapters.AdapterErrors
import app.graphql.types.AndroidParamsInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

object AndroidParamsInputAdapter: Adapter<AndroidParamsInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AndroidParamsInput {
        throw AdapterErrors.createError(
            reader = reader,
            readerParamName = "reader",
            customScalarAdapters = customScalarAdapters,
            customScalarAdaptersParamName = "customScalarAdapters",
            errMessage = "Input type used in output position"
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AndroidParamsInput) {
        // present() unwraps the Optional, nullable() writes a present null as JSON null, and obj()
        // brackets DeviceInfoAdapter's fields in their own object.
        val adapter0 = DeviceInfoAdapter.obj().nullable().present()
        // Absent omits the key entirely, while Present(null) writes "androidParams": null.
        if (value.androidParams is Optional.Present) {
            writer.name("androidParams")
            adapter0.toJson(writer, customScalarAdapters, value.androidParams)
        }
    }
}
