/*
 * Maps StringEnumValue to and from a bare JSON string, using fromRawValue when reading and
 * rawValue when writing, with no object wrapper either way.
 */
package app.graphql.adapters2

import app.graphql.adapters.NonNullStringReader
import app.graphql.types.StringEnumValue
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object StringEnumValueAdapter : Adapter<Any> {
        /**
         * NonNullStringReader.readNonNullString receives the reader and scalar adapters with their
         * parameter names, and its result goes straight to fromRawValue.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): Any = StringEnumValue.fromRawValue(NonNullStringReader.readNonNullString(reader, "reader", customScalarAdapters, "customScalarAdapters"))

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Any,
        ) {
            // Any value that is not a StringEnumValue fails this cast.
            val wrapper = value as StringEnumValue
            writer.value(wrapper.rawValue)
        }
    }
