/*
 * Reads and writes Description8, whose only field is a nullable description string. No field is
 * required, so an object without the key still yields a Description8 with description null.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import model.Description8

object DescriptionAdapter10 : Adapter<Description8> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Description8 {
        var description: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Description8(
            description = description
        )
    }

    /**
     * The key is written even when the value is null, so the output always carries a description
     * entry, possibly as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Description8) {
        writer.name("description")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }

    private val RESPONSE_NAMES = listOf("description")
}
