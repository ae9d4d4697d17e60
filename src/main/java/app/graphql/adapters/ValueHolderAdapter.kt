/*
 * Converts between JSON of the form {"value": ...} and ValueHolder2, treating the string as
 * optional.
 */
package app.graphql.adapters

import app.graphql.model.ValueHolder2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object ValueHolderAdapter : Adapter<ValueHolder2> {
    private val RESPONSE_NAMES: List<String> = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ValueHolder2 {
        // value starts as null, so an object without "value" still produces ValueHolder2(value =
        // null) instead of failing.
        var value: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return ValueHolder2(value = value)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ValueHolder2) {
        // toJson emits only the name and value pair. The enclosing braces come from whichever
        // caller wraps this adapter, for example through obj().
        writer.name(name = "value")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
}
