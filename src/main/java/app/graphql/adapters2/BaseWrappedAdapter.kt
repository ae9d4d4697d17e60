/*
 * Writes a BaseWrapper as at most one field, base, taken from its entityKinds, and throws on any
 * attempt to read one. When entityKinds is Optional.Absent the method writes nothing, so the field
 * is left out of the object rather than sent as null.
 */
package app.graphql.adapters2

import app.graphql.adapters.AdapterErrors
import app.graphql.types.BaseWrapper; import app.graphql.types.EntityKinds
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

object BaseWrappedAdapter : Adapter<Any?> {
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): Any? =
            throw AdapterErrors.inputTypeError(
                reader,
                "reader",
                customScalarAdapters,
                "customScalarAdapters",
                "Input type used in output position",
            )

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Any?,
        ) {
            val wrapped = value as BaseWrapper
            // A Present that holds null still emits base, and nullable() writes it as a JSON null.
            if (wrapped.entityKinds is Optional.Present) {
                writer.name("base")
                // present() unwraps the Optional, nullable() lets a null through, and obj(false)
                // wraps the fields EntityKindsAdapter writes in their own JSON object.
                EntityKindsAdapter.obj(false).nullable().present().toJson(
                    writer,
                    customScalarAdapters,
                    wrapped.entityKinds as Optional.Present<EntityKinds?>,
                )
            }
        }
    }
