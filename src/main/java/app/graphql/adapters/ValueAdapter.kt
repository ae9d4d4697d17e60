/*
 * Maps an object with one optional value string to and from ValueHolder3; a missing value key and
 * a JSON null both give null.
 */
package app.graphql.adapters

import app.graphql.model.ValueHolder3
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ValueAdapter : Adapter<ValueHolder3> {
    private val RESPONSE_NAMES = listOf("value")

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ValueHolder3 {
        var value: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // selectName returns 0 for value, skips any other key, and returns -1 at the end
                // of the object, which ends the loop.
                0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return ValueHolder3(
            value = value
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ValueHolder3) {
        writer.name("value")
        // The value key is always written, as JSON null when the value is null, so the key is
        // present after a round trip.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
}
