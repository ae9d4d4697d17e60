/*
 * Converts a NodeWrapper to and from a JSON object with one required node key, whose contents
 * NodeWithEntityAdapter parses.
 */
package app.catalog.model

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

@StabilityInferred(parameters = 0)
object NodeWrapperAdapter: Adapter<NodeWrapper> {
    private val NAMES = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NodeWrapper {
        var node: NodeItem? = null

        while(true) {
            when(reader.selectName(NAMES)) {
                // No nullable() wrapper is used here, so the node value is read as a non-null
                // object.
                0 -> node = NodeWithEntityAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // If the node key is missing, node is still null and the !! throws a NullPointerException.
        return NodeWrapper(
            node = node!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NodeWrapper) {
        writer.name("node")
        NodeWithEntityAdapter.obj(true).toJson(writer, customScalarAdapters, value.node)
    }
}
