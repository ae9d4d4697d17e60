/*
 * Maps the ScalarUrl custom scalar to a plain JSON string and back. fromJson reads a string
 * through NonNullStringReader and builds the value with ScalarUrl.fromRawValue; toJson writes
 * rawValue.
 */
package app.graphql.adapters2

import app.graphql.adapters.NonNullStringReader
import app.graphql.types.ScalarUrl
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ScalarUrlAdapter : Adapter<ScalarUrl> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ScalarUrl {
        // The reader is expected to sit on a string token; how a null or any other token is
        // handled is decided inside NonNullStringReader.
        val stringValue =
            NonNullStringReader.readNonNullString(
                reader,
                "reader",
                customScalarAdapters,
                "customScalarAdapters",
            )

        return ScalarUrl.fromRawValue(stringValue)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ScalarUrl,
    ) {
        // Only the raw string is written here and no key, since the field name comes from the
        // adapter that owns the field.
        writer.value(value.rawValue)
    }
}
