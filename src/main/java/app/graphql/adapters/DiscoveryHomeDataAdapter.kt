/*
 * Reads the home page query's data into DiscoveryHomeData: a page object and a list of artwork
 * objects, both optional. obj() adds the begin and end of each nested object around
 * PageResultAdapter and EntityArtworkAdapter. toJson writes both names with the same adapter
 * chains.
 */
package app.graphql.adapters

import app.catalog.query.DiscoveryHomeData
import app.graphql.model.EntityArtwork
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import yc.PageResult

/** The home page query's data: pinotGamesSdkHomePage and the globalAssets alias of videos. */
object DiscoveryHomeDataAdapter : Adapter<DiscoveryHomeData> {
    private val RESPONSE_NAMES = listOf("pinotGamesSdkHomePage", "globalAssets")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DiscoveryHomeData {
        var page: PageResult? = null
        var globalAssets: List<EntityArtwork?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers the page object, so it can be rewound and reread while it is
                // decoded, and a JSON null gives null through nullable().
                0 -> page = PageResultAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                // The chain applies from the inside out: each element is an object or null, and
                // the list itself may be null, so [null, {...}] keeps its null entry.
                1 -> globalAssets = EntityArtworkAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return DiscoveryHomeData(page, globalAssets)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DiscoveryHomeData) {
        writer.name("pinotGamesSdkHomePage")
        PageResultAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.pinotGamesSdkHomePage)
        writer.name("globalAssets")
        EntityArtworkAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.globalAssets)
    }
}
