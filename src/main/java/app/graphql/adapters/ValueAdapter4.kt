/*
 * Maps an object with a single optional "value" string to LocalizedString2 and back. An absent
 * field and a JSON null both give value = null.
 */
package app.graphql.adapters

import app.graphql.model.LocalizedString2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object ValueAdapter4 : Adapter<LocalizedString2> {
    private val RESPONSE_NAMES: List<String> = listOf("value")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): LocalizedString2 {
        var value: String? = null

        // Index 0 is the only case that reads anything. Any other selectName result ends the loop,
        // and a repeated "value" keeps the last one read.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return LocalizedString2(value = value)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: LocalizedString2,
    ) {
        // The field is written even when its value is null.
        writer.name(name = "value")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
}
