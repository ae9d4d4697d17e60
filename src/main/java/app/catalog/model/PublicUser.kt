/*
 * Reads and writes the PublicUser fragment, whose only field is an optional id.
 */
package app.catalog.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Fragment
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** The PublicUser fragment of an NGPPublicUserOutcome: the user's id (a Node's), none for a lookup error. */
data class PublicUser(val id: String?) : Fragment.Data

/**
 * Works inside the object its caller opened and skips every name other than id.
 */
object PublicUserAdapter : Adapter<PublicUser> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublicUser {
        var id: String? = null
        // An absent id and a JSON null id both leave id null, and toJson then writes it back as
        // JSON null.
        while (reader.selectName(listOf("id")) == 0) id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        return PublicUser(id)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PublicUser) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
