/*
 * Reads and writes HomeExperience as a bare JSON string. fromJson hands the string from
 * NonNullStringReader.readNonNullString to HomeExperience.fromString, and toJson emits value.value
 * as-is, without any enclosing object.
 */
package app.graphql.adapters2

import app.graphql.adapters.NonNullStringReader
import app.graphql.types.HomeExperience
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object StringWrapperAdapterC: Adapter<HomeExperience> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeExperience {
        return HomeExperience.fromString(
            NonNullStringReader.readNonNullString(
                reader = reader,
                readerName = "reader",
                customScalarAdapters = customScalarAdapters,
                adaptersName = "customScalarAdapters",
            )
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomeExperience) {
        // A HomeExperience whose value is "abc" appears in the output as the JSON string "abc".
        writer.value(value.value)
    }
}
