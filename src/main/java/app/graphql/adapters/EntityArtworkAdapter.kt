/*
 * Converts an entity's id and optional artwork between JSON and EntityArtwork. unifiedEntityId is
 * required: StringAdapter rejects a JSON null and the !! rejects absence. artwork is a nested
 * object read through UrlAdapter, with obj() handling its braces and nullable() handling JSON
 * null. toJson writes both fields in a fixed order, id first.
 */
package app.graphql.adapters

import models.Artwork2
import app.graphql.model.EntityArtwork
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object EntityArtworkAdapter : Adapter<EntityArtwork> {
    private val RESPONSE_NAMES: List<String> = listOf("unifiedEntityId", "artwork")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): EntityArtwork {
        var unifiedEntityId: String? = null
        var artwork: Artwork2? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> unifiedEntityId =
                        StringAdapter.fromJson(reader, customScalarAdapters)
                // obj() opens and closes the nested object around UrlAdapter, so UrlAdapter sees
                // only the artwork's own fields.
                1 -> artwork = UrlAdapter.obj().nullable().fromJson(
                        reader,
                        customScalarAdapters
                )
                else -> break
            }
        }

        // If "unifiedEntityId" never appears, the !! throws NullPointerException only after the
        // whole object has been read. A missing artwork simply stays null.
        return EntityArtwork(unifiedEntityId = unifiedEntityId!!, artwork = artwork)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: EntityArtwork,
    ) {
        writer.name(name = "unifiedEntityId")
        StringAdapter.toJson(writer, customScalarAdapters, value.unifiedEntityId)

        writer.name(name = "artwork")
        UrlAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.artwork)
    }
}
