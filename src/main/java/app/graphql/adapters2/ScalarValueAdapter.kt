/*
 * Converts the ScalarValue custom scalar to and from a JSON string, reading through
 * NonNullStringReader and ScalarValue.fromRawValue and writing back a single bare value.
 */
package app.graphql.adapters2

import app.graphql.adapters.NonNullStringReader
import app.graphql.types.ScalarValue
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ScalarValueAdapter : Adapter<ScalarValue> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ScalarValue {
        val stringValue = NonNullStringReader.readNonNullString(reader, "reader", customScalarAdapters, "customScalarAdapters")

        return ScalarValue.fromRawValue(stringValue)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ScalarValue) {
        // Unlike the Id and Url adapters, output comes from the value property rather than
        // rawValue, so a round trip returns the original text only if fromRawValue stores its
        // input in value.
        writer.value(value.value)
    }
}
