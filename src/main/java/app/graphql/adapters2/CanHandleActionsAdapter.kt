/*
 * Serializes CanHandleActionsData into JSON fields and refuses to read it, so the adapter only
 * works when writing.
 */
package app.graphql.adapters2

import app.graphql.adapters.AdapterErrors
import app.graphql.types.CanHandleActionsData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional

object CanHandleActionsAdapter : Adapter<CanHandleActionsData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CanHandleActionsData {
        throw AdapterErrors.unsupported(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CanHandleActionsData) {
        // An absent Optional writes nothing, not even the name, which is different from a present
        // null.
        if (value.canHandleActions is Optional.Present) {
            writer.name("canHandleActions")
            // The chain unwraps the Optional and writes JSON null for a null list. Otherwise it
            // writes an array, and KeyScalarAdapter writes each element.
            KeyScalarAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.canHandleActions)
        }
    }
}
