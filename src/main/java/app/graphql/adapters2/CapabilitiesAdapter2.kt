/*
 * Writes a CapabilitiesInput as up to five fields inside an object the caller has already opened,
 * such as the one BaseAdapter's obj() wrapper creates; fromJson always throws. Fields are emitted
 * in a fixed order and only when their Optional is Present. A value with every field Absent
 * therefore produces an empty object {}.
 */
package app.graphql.adapters2

import app.graphql.adapters.AdapterErrors
import app.graphql.types.CapabilitiesInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

object CapabilitiesAdapter2 : Adapter<CapabilitiesInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CapabilitiesInput {
        throw AdapterErrors.unsupportedAdapterError(
            reader = reader,
            customScalarAdapters = customScalarAdapters,
            detail = "Input type used in output position"
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CapabilitiesInput) {
        if (value.capabilitiesBySection is Optional.Present) {
            writer.name("capabilitiesBySection")
            // The nested section capabilities get their own JSON object from obj(), while a
            // Present(null) writes "capabilitiesBySection": null instead.
            CapabilitiesBySectionAdapter.obj().nullable().present().toJson(
                writer,
                customScalarAdapters,
                value.capabilitiesBySection
            )
        }

        // maxTotalSections => Optional<Int?>
        if (value.maxTotalSections is Optional.Present) {
            writer.name("maxTotalSections")
            // NullableIntAdapter writes the number as is, with no range check here. Present(0)
            // writes 0 and Present(null) writes null, and both differ from leaving the key out.
            NullableIntAdapter.present().toJson(
                writer,
                customScalarAdapters,
                value.maxTotalSections
            )
        }

        // viewportWidthInBoxshots => Optional<Int?>
        if (value.viewportWidthInBoxshots is Optional.Present) {
            writer.name("viewportWidthInBoxshots")
            NullableIntAdapter.present().toJson(
                writer,
                customScalarAdapters,
                value.viewportWidthInBoxshots
            )
        }

        // canSupportForcedRefresh => Optional<Boolean?>
        if (value.canSupportForcedRefresh is Optional.Present) {
            writer.name("canSupportForcedRefresh")
            // Present(false) is still written as false, so the Present check, not the boolean
            // value, decides whether the key appears.
            NullableBooleanAdapter.present().toJson(
                writer,
                customScalarAdapters,
                value.canSupportForcedRefresh
            )
        }

        // canHandlePlayingCloudGames => Optional<Boolean?>
        if (value.canHandlePlayingCloudGames is Optional.Present) {
            writer.name("canHandlePlayingCloudGames")
            NullableBooleanAdapter.present().toJson(
                writer,
                customScalarAdapters,
                value.canHandlePlayingCloudGames
            )
        }
    }
}
