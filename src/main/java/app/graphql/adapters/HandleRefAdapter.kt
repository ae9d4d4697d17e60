/*
 * Maps a JSON object with `__typename` and an optional `handle` to HandleData and back. Keys may
 * come in either order, and reading stops once the reader yields no listed name. Writing always
 * emits `__typename` and then `handle`.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.models.Handle
import app.catalog.model.PublicIdentity as HandleData

/**
 * Reads and writes [HandleData] as JSON.
 */
object HandleRefAdapter : Adapter<HandleData> {
    private val RESPONSE_NAMES = listOf("__typename", "handle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HandleData {
        var __typename: String? = null
        var handle: Handle? = null
        
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                // `nullable()` lets a JSON null here become a null handle instead of being passed
                // to HandleAdapter.
                1 -> handle = HandleAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        
        // Only `__typename` is required: its `!!` throws NullPointerException when the key is
        // absent, while an absent `handle` simply stays null.
        return HandleData(
            __typename = __typename!!,
            handle = handle
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HandleData) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        
        writer.name("handle")
        // A null handle is written as an explicit JSON null, so the `handle` key is always present
        // in the output.
        HandleAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.handle)
    }
}
