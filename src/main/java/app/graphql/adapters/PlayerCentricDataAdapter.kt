/*
 * Converts between PlayerCentricData and a JSON object holding a required `name` string and an
 * optional `playerCentricEntries`. The entries are handled by LeaderboardEntriesAdapter, wrapped
 * as an object and made nullable. fromJson accepts the two keys in any order, and toJson writes
 * `name` first.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import yc.PlayerCentricData
import app.graphql.data.PlayerCentricEntries

/**
 * Reads and writes [PlayerCentricData] as JSON.
 */
object PlayerCentricDataAdapter : Adapter<PlayerCentricData> {
    /**
     * Index 0 selects name and index 1 selects the entries in fromJson's branches. Reordering this
     * list requires swapping those branches.
     */
    private val RESPONSE_NAMES = listOf("name", "playerCentricEntries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerCentricData {
        var name: String? = null
        var playerCentricEntries: PlayerCentricEntries? = null
        
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                // A JSON null for this key yields null entries rather than an error.
                1 -> playerCentricEntries = LeaderboardEntriesAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        
        // An absent `name` makes the `!!` throw NullPointerException, while absent entries just
        // stay null.
        return PlayerCentricData(
            name = name!!,
            playerCentricEntries = playerCentricEntries
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerCentricData) {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        
        writer.name("playerCentricEntries")
        // Null entries are written as the key with a JSON null value.
        LeaderboardEntriesAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.playerCentricEntries)
    }
}
