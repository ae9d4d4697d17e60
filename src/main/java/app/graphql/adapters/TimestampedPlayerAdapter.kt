/*
 * Converts an object with a required "createdAt" value and a required "player" object into
 * TimestampedPlayer. createdAt passes through AnyAdapter, so it keeps whatever generic value the
 * JSON held (string, number, boolean, map or list) and is written back the same way. player goes
 * through ProfileDetailsAdapter as a buffered, non-nullable object.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.data.RecommendedPlayer as PlayerRef2
import models.TimestampedPlayer

object TimestampedPlayerAdapter : Adapter<TimestampedPlayer> {
    private val RESPONSE_NAMES = listOf("createdAt", "player")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): TimestampedPlayer {
        var createdAt: Any? = null
        var player: PlayerRef2? = null

        // Keys are accepted in any order; the loop reaches else when selectName returns -1 at the
        // end of the object.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> createdAt = AnyAdapter.fromJson(reader, customScalarAdapters)

                1 -> player = ProfileDetailsAdapter.obj(true).fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // A missing key, or a createdAt that is JSON null, makes the matching !! throw
        // NullPointerException.
        return TimestampedPlayer(
            createdAt = createdAt!!,
            player = player!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TimestampedPlayer
    ) {
        writer.name(RESPONSE_NAMES[0])
        AnyAdapter.toJson(writer, customScalarAdapters, value.createdAt)

        writer.name(RESPONSE_NAMES[1])
        ProfileDetailsAdapter.obj(true).toJson(writer, customScalarAdapters, value.player)
    }
}
