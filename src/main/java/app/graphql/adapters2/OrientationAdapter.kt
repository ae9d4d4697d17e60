/*
 * Reading leaves the non-null string check to NonNullStringReader and the mapping of the text to
 * Orientation.fromRawValue. The value is a bare JSON string, with no object braces around it.
 */
package app.graphql.adapters2

import app.graphql.adapters.NonNullStringReader
import app.graphql.types.Orientation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Adapts Orientation as a string scalar: the text read becomes an Orientation through
 * fromRawValue, and value.rawValue is written back out.
 */
object OrientationAdapter : Adapter<Orientation> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Orientation {
        // The parameter names are passed as strings next to the objects they name, for
        // NonNullStringReader to use.
        val stringValue =
            NonNullStringReader.readNonNullString(
                reader,
                "reader",
                customScalarAdapters,
                "customScalarAdapters",
            )

        // Whether an unknown string maps to a fallback or throws is decided by fromRawValue.
        return Orientation.fromRawValue(stringValue)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Orientation,
    ) {
        // A round trip holds only when fromRawValue maps this rawValue back to the same constant.
        writer.value(value.rawValue)
    }
}
