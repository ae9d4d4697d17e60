/*
 * Assembles a RecommendedPlayer from one JSON object shared by several fragments: the __typename
 * plus player, presence, profile, viewer and game data, each parsed by its own adapter. fromJson
 * reads the typename first and then rewinds before each fragment, so every adapter scans the full
 * object. toJson writes all the fragments flat into that one object, in the same order.
 */
package app.graphql.adapters

import app.catalog.model.GameAdapter
import app.catalog.model.PlayerAdapter
import app.catalog.model.PresenceAdapter
import app.catalog.model.ProfileAdapter
import app.catalog.model.ViewerAdapter
import app.graphql.data.RecommendedPlayer
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ProfileDetailsAdapter : Adapter<RecommendedPlayer> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecommendedPlayer {
        var typename: String? = null
        while (reader.selectName(responseNames) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        check(typename != null) { "__typename was not found" }
        // Each rewind returns to the start of the object, and each fragment adapter reads only the
        // fields it knows, so the object is scanned once for the typename and five more times.
        reader.rewind()
        val player = PlayerAdapter.fromJson(reader, customScalarAdapters)
        reader.rewind()
        val presence = PresenceAdapter.fromJson(reader, customScalarAdapters)
        reader.rewind()
        val profile = ProfileAdapter.fromJson(reader, customScalarAdapters)
        reader.rewind()
        val viewer = ViewerAdapter.fromJson(reader, customScalarAdapters)
        reader.rewind()
        val game = GameAdapter.fromJson(reader, customScalarAdapters)

        // The values are passed by position, so their order must match the RecommendedPlayer
        // constructor parameters.
        return RecommendedPlayer(typename, player, presence, profile, viewer, game)

    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecommendedPlayer) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        PlayerAdapter.toJson(writer, customScalarAdapters, value.player)
        PresenceAdapter.toJson(writer, customScalarAdapters, value.presence)
        ProfileAdapter.toJson(writer, customScalarAdapters, value.profile)
        ViewerAdapter.toJson(writer, customScalarAdapters, value.viewer)
        GameAdapter.toJson(writer, customScalarAdapters, value.game)
    }

    private val responseNames = listOf("__typename")
}
