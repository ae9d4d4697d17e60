/*
 * Reads and writes a PlayerNotFoundError3 as a flat JSON object with __typename, playerId and an
 * optional localizedDescription. fromJson accepts the three fields in any order, and toJson always
 * writes all three, emitting a JSON null when there is no description.
 */
package app.graphql.adapters

import app.graphql.data.PlayerNotFoundError3
import app.graphql.model.ValueHolder3
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object PlayerDescriptionAdapter4 : Adapter<PlayerNotFoundError3> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerNotFoundError3 {
        var typename: String?   = null
        var playerId: String?   = null
        var localizedDescription: ValueHolder3? = null
        // Each pass handles one field by its index in responseNames; any other result ends the
        // loop through the label.
        loop@ while (true) {
            when (reader.selectName(responseNames)) {
                0 -> typename            = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> playerId            = StringAdapter.fromJson(reader, customScalarAdapters)
                // nullable() accepts a JSON null and yields null, while obj() reads a non-null
                // nested object with ValueAdapter between its start and end.
                2 -> localizedDescription =
                    ValueAdapter.obj().nullable()
                        .fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // typename and playerId are required, so if either was absent the !! throws
        // NullPointerException, while a missing localizedDescription simply stays null.
        return PlayerNotFoundError3(
            typename            = typename!!,
            playerId            = playerId!!,
            localizedDescription = localizedDescription
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PlayerNotFoundError3
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        writer.name("playerId")
        StringAdapter.toJson(writer, customScalarAdapters, value.playerId)
        writer.name("localizedDescription")
        ValueAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.localizedDescription)
    }

    private val responseNames = listOf(
        "__typename",
        "playerId",
        "localizedDescription"
    )
}
