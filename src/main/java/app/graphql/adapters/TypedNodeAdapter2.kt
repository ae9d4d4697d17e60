/*
 * Decodes a polymorphic node in two passes: it reads "__typename" first, then NodeAdapter4 reads
 * the same object again into entries. The reader must support rewind, because fromJson scans the
 * object twice. toJson writes __typename followed by whatever fields NodeAdapter4 emits, all into
 * one object.
 */
package app.graphql.adapters

import app.catalog.model.NodeAdapter4
import app.graphql.model.TypedNode
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object TypedNodeAdapter2 : Adapter<TypedNode> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TypedNode {
        var typename: String? = null

        loop@while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    break@loop
                }
            }
        }

        // A node without __typename fails here with IllegalStateException, before NodeAdapter4 is
        // called.
        check(typename != null) { "__typename was not found" }
        // Go back to the start of the object so the fragment adapter sees all fields.
        reader.rewind()

        val entries = NodeAdapter4.fromJson(reader, customScalarAdapters)

        return TypedNode(typename, entries)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TypedNode) {
        writer.name("__typename")

        StringAdapter.toJson(writer, customScalarAdapters, value.typename)

        // No braces are written here, so NodeAdapter4's fields land in the same object as
        // __typename.
        NodeAdapter4.toJson(writer, customScalarAdapters, value.entries)
    }
}
