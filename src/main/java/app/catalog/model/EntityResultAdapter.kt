/*
 * Converts entity results between JSON and Entities. It reads __typename, rewinds, and then hands
 * the whole object to PinotEntityConnectionAdapter, which runs whatever the typename is.
 */
package app.catalog.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object EntityResultAdapter : Adapter<Entities> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Entities {
        var entityResultFields_typename: String? = null
        // Picks up __typename only; the loop stops at the first name that selectName does not map
        // to index 0.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> entityResultFields_typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing __typename throws IllegalStateException before any connection parsing starts.
        check(entityResultFields_typename != null) { "__typename was not found" }
        // The rewind lets the connection adapter see the object from its first field, including
        // fields skipped here.
        reader.rewind()
        val pinotEntityConnection = PinotEntityConnectionAdapter.fromJson(reader, customScalarAdapters)

        return Entities(
            __typename = entityResultFields_typename,
            pinotEntityConnection = pinotEntityConnection
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Entities) {
        // Writes __typename and then the connection fields into one object, mirroring fromJson.
        writer.name(name = "__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        PinotEntityConnectionAdapter.toJson(writer, customScalarAdapters, value.pinotEntityConnection)
    }

    private val FIELD_NAMES = listOf("__typename")
}
