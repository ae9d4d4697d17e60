/*
 * Writes a CapabilitiesBaseWrapper as an optional field named base that holds a CapabilitiesInput
 * object, and throws when asked to read one. Nothing is written when value is Optional.Absent, so
 * the caller's object gets no base key at all.
 */
package app.graphql.adapters2

import app.graphql.adapters.AdapterErrors
import app.graphql.types.CapabilitiesBaseWrapper; import app.graphql.types.CapabilitiesInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

object CapabilitiesBaseWrappedAdapter : Adapter<Any?> {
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
            // A null value, or one that is not a CapabilitiesBaseWrapper, fails this cast before
            // anything is written.
            val wrapped = value as CapabilitiesBaseWrapper
            if (wrapped.value is Optional.Present) {
                writer.name("base")
                // present() peels off the Optional, nullable() lets a null inside it through as a
                // JSON null, and obj(false) puts CapabilitiesInputAdapter's output inside a JSON
                // object.
                CapabilitiesInputAdapter
                    .obj(false)
                    .nullable()
                    .present()
                    .toJson(writer, customScalarAdapters, wrapped.value as Optional.Present<CapabilitiesInput?>)
            }
        }
    }
