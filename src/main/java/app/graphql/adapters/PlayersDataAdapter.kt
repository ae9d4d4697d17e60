/*
 * Converts the ngpPlayers field into PlayersData, which holds an optional list of players. The
 * adapter chain works from the inside out: PlayerResultAdapter reads one buffered object, list()
 * repeats it over a JSON array, and nullable() accepts a null array.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.models.PlayerResult as Player
import model.PlayersData

object PlayersDataAdapter : Adapter<PlayersData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayersData {
        var ngpPlayers: List<Player>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A missing key and a JSON null both give a null list, while an empty array gives
                // an empty list.
                0 -> ngpPlayers = PlayerResultAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return PlayersData(
            ngpPlayers = ngpPlayers
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayersData) {
        writer.name("ngpPlayers")
        PlayerResultAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.ngpPlayers)
    }

    private val RESPONSE_NAMES = listOf("ngpPlayers")
}
