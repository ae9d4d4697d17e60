/*
 * Converts StringWrapperA to and from a bare JSON string. fromJson passes the string returned by
 * NonNullStringReader.readNonNullString to StringWrapperA.fromString, and toJson writes
 * value.value directly with no surrounding object.
 */
package app.graphql.adapters2

import app.graphql.adapters.NonNullStringReader
import app.graphql.types.StringWrapperA
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object StringWrapperAdapterA: Adapter<StringWrapperA> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StringWrapperA {
        return StringWrapperA.fromString(
            NonNullStringReader.readNonNullString(
                reader = reader,
                readerName = "reader",
                customScalarAdapters = customScalarAdapters,
                adaptersName = "customScalarAdapters",
            )
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StringWrapperA) {
        // A wrapper whose value is "abc" is written as the JSON string "abc", not as an object.
        writer.value(value.value)
    }
}
