/*
 * Writes a hidden-entities request object with an optional nested base object and an optional
 * boolean flag; each key is written only when its Optional is present. base goes through the same
 * CapabilitiesBaseAdapter chain that BaseInputAdapter2 uses, so both inputs encode base the same
 * way. Reading from JSON throws.
 */
package app.graphql.adapters2

import app.graphql.adapters.AdapterErrors
import app.graphql.types.HiddenEntities
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object HiddenEntitiesAdapter : Adapter<HiddenEntities> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HiddenEntities = throw AdapterErrors.createError(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HiddenEntities) {
        if (value.base is Optional.Present) {
            writer.name("base")
            CapabilitiesBaseAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base as Optional.Present)
        }
        // Example: base Absent and canHandleHiddenEntities = Present(false) writes only
        // "canHandleHiddenEntities":false, because false is a present value and not an absent
        // field.
        if (value.canHandleHiddenEntities is Optional.Present) {
            writer.name("canHandleHiddenEntities")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.canHandleHiddenEntities as Optional.Present)
        }
    }
}
