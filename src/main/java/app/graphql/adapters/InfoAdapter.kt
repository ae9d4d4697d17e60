/*
 * Converts an object with a single optional enabled flag to Info and back.
 */
package app.graphql.adapters

import app.graphql.model.Info
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object InfoAdapter : Adapter<Info> {
    private val RESPONSE_NAMES = listOf("enabled")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Info {
        var enabled: Boolean? = null
        // The loop ends with the object, and a missing or null enabled leaves null rather than
        // false.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> enabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Info(enabled = enabled)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Info) {
        // enabled is always written, as an explicit null when unset, and reads back the same way.
        writer.name("enabled")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)
    }
}
