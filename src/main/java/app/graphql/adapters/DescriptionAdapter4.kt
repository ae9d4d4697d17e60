/*
 * Converts a single optional description string between JSON and Description3, using the nullable
 * string adapter both ways so a JSON null round-trips as null.
 */
package app.graphql.adapters

import app.graphql.models.Description3
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DescriptionAdapter4 : Adapter<Description3> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Description3 {
        // Starts as null so that an object without a description field still decodes, with
        // description left null.
        var description: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    val var_description: String? = NullableStringAdapter.fromJson(reader, customScalarAdapters) 
                    description = var_description
                }

                else -> {
                    // With a repeated description key the result keeps the last value read, since
                    // each match overwrites the variable.
                    return Description3(
                        description
                    )
                }
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Description3
    ) {
        
        writer.name("description")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
        
    }

    private val RESPONSE_NAMES = listOf<String>("description")
}
