/*
 * Maps an object with one optional description string to and from Description2; a missing key and
 * a JSON null both give a null description.
 */
package app.graphql.adapters

import app.graphql.model.Description2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DescriptionAdapter : Adapter<Description2> {
    private val RESPONSE_NAMES = listOf("description")

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Description2 {
        var description: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // NullableStringAdapter accepts a JSON null here, and any key other than
                // description is skipped by selectName.
                0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Description2(
            description = description
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Description2) {
        writer.name("description")
        // The description key is written even when the value is null, so the output always
        // contains it.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
}
