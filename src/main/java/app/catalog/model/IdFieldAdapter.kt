/*
 * Reads and writes an object that holds only an id string, mapping it to IdOnly.
 */
package app.catalog.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdFieldAdapter : Adapter<IdOnly> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            IdOnly {
        var id: String? = null
        // Only "id" is read; the loop stops at the first other name.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An absent or null id throws NullPointerException here instead of yielding an IdOnly.
        return IdOnly(id = id!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters, value: IdOnly
    ) {
        writer.name(name = "id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }

    private val FIELD_NAMES = listOf("id")
}
