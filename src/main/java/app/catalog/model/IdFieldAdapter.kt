package app.catalog.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdFieldAdapter : Adapter<IdField> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            IdField {
        var id: String? = null
        // Stops at the first name other than "id".
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A payload without "id" throws here instead of producing an IdField with a null id.
        return IdField(id = id!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters, value: IdField
    ) {
        writer.w4(name = "id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }

    private val FIELD_NAMES = listOf("id")
}
