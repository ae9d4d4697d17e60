/*
 * Reads and writes a ConnectionEdge as a JSON object with id, cursor and node keys. Strings go
 * through StringAdapter and the node object goes through NodeEntity. The read loop fills local
 * variables whatever order the keys arrive in, and then builds the edge.
 */
package app.catalog.model

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

@StabilityInferred(parameters = 0)
object IdCursorNodeAdapter: Adapter<ConnectionEdge> {
    private val NAMES = listOf("id", "cursor", "node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConnectionEdge {
        var id: String? = null
        var cursor: String? = null
        var node: EdgeNode? = null

        // Keys are matched by their position in NAMES; for example, a cursor key gives 1. Any
        // result outside 0..2 stops reading, and a repeated key overwrites the earlier value.
        while (true) {
            when (reader.selectName(NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> cursor = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> node = NodeEntity.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // id and cursor are required: if either key never appeared, its !! throws a
        // NullPointerException. node may remain null.
        return ConnectionEdge(
            id = id!!,
            cursor = cursor!!,
            node = node
        )
    }

    /**
     * All three keys are written in NAMES order, with node as JSON null when it is absent.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConnectionEdge) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("cursor")
        StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
        writer.name("node")
        NodeEntity.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
}
