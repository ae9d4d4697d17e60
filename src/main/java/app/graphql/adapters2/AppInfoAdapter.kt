/*
 * Writes an AppInfoInput as the fields of a GraphQL request object, and cannot read one back
 * because fromJson always throws. toJson writes only names and values, so the caller must already
 * have opened the enclosing JSON object, as an obj() wrapper does. Each of the four optional
 * fields is checked on its own and written in a fixed order.
 */
package app.graphql.adapters2

import app.graphql.adapters.AdapterErrors
import app.graphql.types.AppInfoInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present

object AppInfoAdapter : Adapter<AppInfoInput> {

    /**
     * Always throws the error built by AdapterErrors, so this adapter can never be used where a
     * response is parsed.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppInfoInput {
        throw AdapterErrors.unsupportedAdapterError(
            reader = reader,
            customScalarAdapters = customScalarAdapters,
            detail = "Input type used in output position"
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AppInfoInput) {
        // An Absent field skips the key entirely, while Present(null) still writes it. For
        // example, appVersion = Optional.Present(null) yields "appVersion": null, and
        // Optional.Absent yields nothing.
        if (value.appVersion is Optional.Present) {
            writer.name("appVersion")
            NullableStringAdapter.present().toJson(
                writer,
                customScalarAdapters,
                value.appVersion
            )
        }

        if (value.appVersionState is Optional.Present) {
            writer.name("appVersionState")
            // nullable() writes JSON null for a null payload and hands only non-null values to
            // StringScalarWrapperAdapterBp.
            StringScalarWrapperAdapterBp.nullable().present().toJson(
                writer,
                customScalarAdapters,
                value.appVersionState
            )
        }

        if (value.osVersion is Optional.Present) {
            writer.name("osVersion")
            NullableStringAdapter.present().toJson(
                writer,
                customScalarAdapters,
                value.osVersion
            )
        }

        if (value.sdkVersion is Optional.Present) {
            writer.name("sdkVersion")
            NullableStringAdapter.present().toJson(
                writer,
                customScalarAdapters,
                value.sdkVersion
            )
        }
    }
}
