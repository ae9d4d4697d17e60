/*
 * Converts the data for the pinotSectionEdgeById field into PinotSectionEdgeByIdData, reading and
 * writing the nested edge with TypedNodeAdapter3 through a buffered, nullable object wrapper.
 */
package app.graphql.adapters

import app.graphql.model.PinotSectionEdge
import app.graphql.model.PinotSectionEdgeByIdData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object PinotSectionEdgeByIdAdapter : Adapter<PinotSectionEdgeByIdData> {
    /**
     * The JSON key is pinotSectionEdgeById while the model property is pinotSectionEdge, and both
     * reading and writing use this key.
     */
    private val RESPONSE_NAMES = listOf("pinotSectionEdgeById")

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotSectionEdgeByIdData {
        var pinotSectionEdge: PinotSectionEdge? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers the nested object so its adapter can rewind it; a JSON null
                // gives a null edge, and a missing key leaves the initial null.
                0 -> pinotSectionEdge = TypedNodeAdapter3.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return PinotSectionEdgeByIdData(
            pinotSectionEdge = pinotSectionEdge
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotSectionEdgeByIdData) {
        writer.name("pinotSectionEdgeById")
        // The key is always written, as JSON null when there is no edge.
        TypedNodeAdapter3.obj(true).nullable().toJson(writer, customScalarAdapters, value.pinotSectionEdge)
    }
}
