/*
 * Reads and writes TypenameNodeData, pairing a `__typename` string with a connection that
 * NodeAdapter4 reads from the same JSON object. fromJson scans for `__typename`, throws
 * IllegalStateException if it is absent, rewinds, and hands the whole object to NodeAdapter4.
 * toJson writes `__typename` and then lets NodeAdapter4 write into the same object.
 */
package app.graphql.adapters

import app.catalog.model.NodeAdapter4
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import yc.TypenameNodeData

/**
 * Reads and writes [TypenameNodeData] as JSON; the connection is read again
 * from the start of the object after `__typename`.
 */
object TypenameNodeAdapter2 : Adapter<TypenameNodeData> {
    /**
     * Only this one name is sought in the first pass, so index 0 is the only branch that stores
     * anything.
     */
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TypenameNodeData {
        var __typename: String? = null
        
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        
        if (__typename == null) {
            throw IllegalStateException("__typename was not found".toString())
        }
        // The rewind must come after the type-name check and before NodeAdapter4 runs. Without it,
        // the connection would be read from wherever the scan stopped.
        reader.rewind()
        val connection = NodeAdapter4.fromJson(reader, customScalarAdapters)
        return TypenameNodeData(
            __typename = __typename,
            connection = connection
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TypenameNodeData) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // No nested key is written for the connection: its fields land alongside `__typename`,
        // matching how fromJson reads them.
        NodeAdapter4.toJson(writer, customScalarAdapters, value.connection)
    }
}
