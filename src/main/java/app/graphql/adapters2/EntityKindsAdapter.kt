/*
 * Writes the canHandleEntityKinds list of a request object, encoding each element with
 * IdValueAdapter. The list is sent only when its Optional is present, and reading the type throws.
 */
package app.graphql.adapters2

import app.graphql.adapters.AdapterErrors
import app.graphql.types.EntityKinds
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object EntityKindsAdapter : Adapter<EntityKinds> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntityKinds = throw AdapterErrors.createError(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EntityKinds) {
        if (value.canHandleEntityKinds is Optional.Present) {
            writer.name("canHandleEntityKinds")
            // The adapters compose from the inside out: IdValueAdapter writes one element, list()
            // wraps the elements in a JSON array, nullable() turns Present(null) into null, and
            // present() unwraps the Optional. For example, Present(listOf(a, b)) yields an array
            // of two elements.
            IdValueAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.canHandleEntityKinds as Optional.Present)
        }
    }
}
