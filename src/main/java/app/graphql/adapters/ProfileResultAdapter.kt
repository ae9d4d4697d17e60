/*
 * Decodes a player object by reading its __typename and then passing the same object to five
 * fragment adapters in turn. One JSON object thus fills the player, presence, details, extras and
 * summary parts of Player2. Unlike the union adapters, this one reads every fragment regardless of
 * the typename. toJson writes __typename and then lets each fragment adapter add its fields to the
 * same object, in the same order.
 */
package app.graphql.adapters

import app.catalog.model.PlayerAdapter
import app.catalog.model.PresenceAdapter
import app.graphql.adapters.ProfileDetailsAdapter
import app.catalog.model.ProfileAdapter as ProfileExtrasAdapter
import app.catalog.model.ViewerAdapter as ProfileSummaryAdapter
import app.graphql.data.Player2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Adapter for Player2.
 *
 * Reads `__typename`, then rewinds the reader before each fragment so every
 * fragment adapter reads the same object from the start.
 */
internal object ProfileResultAdapter : Adapter<Player2> {

    private val FIELD_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Player2 {
        var typename: String? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The typename is not used to pick fragments here, but it is still required, and its
        // absence throws IllegalStateException.
        val resolvedTypename = typename
            ?: error("__typename was not found")

        // Each rewind returns to the object's start before the next fragment reads. Dropping one
        // would let that adapter begin where the previous one stopped and miss fields.
        reader.rewind()
        val player = PlayerAdapter.fromJson(reader, customScalarAdapters)
        reader.rewind()
        val presence = PresenceAdapter.fromJson(reader, customScalarAdapters)
        reader.rewind()
        val details = ProfileDetailsAdapter.fromJson(reader, customScalarAdapters)
        reader.rewind()
        val extras = ProfileExtrasAdapter.fromJson(reader, customScalarAdapters)
        reader.rewind()
        val summary = ProfileSummaryAdapter.fromJson(reader, customScalarAdapters)

        return Player2(
            typename = resolvedTypename,
            player = player,
            presence = presence,
            details = details,
            extras = extras,
            summary = summary,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Player2) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)

        // There is no beginObject or endObject here: the fragment fields are written flat into the
        // object the caller opened.
        PlayerAdapter.toJson(writer, customScalarAdapters, value.player)
        PresenceAdapter.toJson(writer, customScalarAdapters, value.presence)
        ProfileDetailsAdapter.toJson(writer, customScalarAdapters, value.details)
        ProfileExtrasAdapter.toJson(writer, customScalarAdapters, value.extras)
        ProfileSummaryAdapter.toJson(writer, customScalarAdapters, value.summary)
    }
}
