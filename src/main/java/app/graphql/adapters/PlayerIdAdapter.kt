/*
 * Reads and writes a PlayerId object that holds a single optional string field, "playerId".
 */
package app.graphql.adapters

import app.graphql.model.PlayerId
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PlayerIdAdapter : Adapter<PlayerId> {
    private val RESPONSE_NAMES: List<String> = listOf("playerId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerId {
        var playerId: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A missing field and an explicit JSON null both leave playerId null, so neither
                // case fails.
                0 -> playerId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return PlayerId(playerId = playerId)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerId) {
        writer.name("playerId")
        // The field is always written, as JSON null when the value is null, rather than left out.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.playerId)
    }
}
