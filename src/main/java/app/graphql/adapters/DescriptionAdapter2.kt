/*
 * Reads and writes the single optional description field of a DescriptionValue. The read loop
 * picks out description and stops once no listed key is selected. The write path emits just that
 * one pair into an already open object.
 */
package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import app.graphql.model.DescriptionValue
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@StabilityInferred(parameters = 0)
object DescriptionAdapter2 : Adapter<DescriptionValue> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DescriptionValue {
        var description: String? = null
        while (true) {
            when (reader.selectName(responseKeys)) {
                0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing description key leaves the value null, and a DescriptionValue is still
        // returned rather than the read failing.
        return DescriptionValue(description)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DescriptionValue) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DescriptionValue) {
        writer.name("description")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }

    private val responseKeys = listOf("description")
}
