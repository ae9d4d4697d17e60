/*
 * Converts ScalarValue to and from JSON for the Apollo runtime. Reading gets a string through
 * NonNullStringReader and hands it to ScalarValue.fromString. Writing emits the value property as
 * a single JSON value.
 */
package app.graphql.adapters2

import app.graphql.adapters.NonNullStringReader
import app.graphql.types.ScalarValue
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CustomScalarAdapter : Adapter<ScalarValue> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ScalarValue {
        val `value` = NonNullStringReader.readNonNullString(
            reader,
            "reader",
            customScalarAdapters,
            "customScalarAdapters",
        )

        return ScalarValue.fromString(`value`)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ScalarValue) {
        // The value property is written as it is, with no checks or conversion in this method.
        writer.value(value.value)
    }
}
