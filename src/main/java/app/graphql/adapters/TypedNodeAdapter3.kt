/*
 * Reads a PinotSectionEdge by scanning for __typename, then rewinding and passing the whole object
 * to IdCursorNodeAdapter for the edge. toJson writes __typename first and lets IdCursorNodeAdapter
 * add its fields to the same object, with no key of its own.
 */
package app.graphql.adapters

import app.catalog.model.IdCursorNodeAdapter
import app.graphql.model.PinotSectionEdge
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedNodeAdapter3 : Adapter<PinotSectionEdge> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotSectionEdge {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An absent __typename throws an IllegalStateException before any edge fields are read.
        check(typename != null) {
            "__typename was not found"
        }
        // The rewind is required because the scan has already moved past fields that
        // IdCursorNodeAdapter still needs to read.
        reader.rewind()
        val edge = IdCursorNodeAdapter.fromJson(reader, customScalarAdapters)
        return PinotSectionEdge(__typename = typename, edge = edge)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotSectionEdge) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // No name comes before this call, so the edge fields sit next to __typename rather than
        // under a key.
        IdCursorNodeAdapter.toJson(writer, customScalarAdapters, value.edge)
    }
}
