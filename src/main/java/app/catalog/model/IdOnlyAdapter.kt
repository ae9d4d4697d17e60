/*
 * Maps a JSON object whose single field is a string id to and from IdOnly.
 */
package app.catalog.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object IdOnlyAdapter : Adapter<IdOnly> {

    private val RESPONSE_KEYS = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IdOnly {
        var id: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The id is required: if no id key was read, !! throws NullPointerException.
        return IdOnly(
            id = id!!
        )
    }

    /**
     * Writes just the id pair, without braces, so the caller opens and closes the object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IdOnly) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
