/*
 * Reads and writes an object with a single nullable "url" string as Artwork2.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import models.Artwork2

object UrlAdapter : Adapter<Artwork2> {
    private val RESPONSE_NAMES = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Artwork2 {
        var url: String? = null

        // Other keys are skipped, and the loop ends once selectName returns -1; url stays null if
        // the key was absent or null.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        }

        return Artwork2(url = url)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Artwork2) {
        // Only the key and value are emitted, and a null url is written as JSON null.
        writer.name(RESPONSE_NAMES[0])
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

}
