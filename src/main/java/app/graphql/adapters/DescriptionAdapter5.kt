/*
 * Maps an object with one nullable "description" string to Description and back. No field is
 * required, so an empty object yields Description(null).
 */
package app.graphql.adapters

import app.graphql.model.Description
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object DescriptionAdapter5 : Adapter<Description> {
    private val RESPONSE_NAMES: List<String> = listOf("description")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Description {
        var description: String? = null

        // Each pass asks selectName for the next listed name. Index 0 reads the string, and any
        // other result ends the loop, so a repeated "description" keeps its last value.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return Description(description = description)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Description) {
        // The name is written even when description is null, in which case NullableStringAdapter
        // emits JSON null.
        writer.name(name = "description")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
}
