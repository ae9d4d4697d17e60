/*
 * Maps a JSON object with a required "name" string and an optional "currentPlayerEntry" object
 * onto NameAndPlayerEntry, storing the entry under the property node. Keys may arrive in any
 * order. In both directions the entry is handled by LeaderboardEntryResultAdapter as a buffered,
 * nullable object.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.model.CurrentPlayerEntry
import models.NameAndPlayerEntry

object NameAndPlayerEntryAdapter : Adapter<NameAndPlayerEntry> {
    private val RESPONSE_NAMES = listOf("name", "currentPlayerEntry")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NameAndPlayerEntry {
        var name: String? = null
        var currentPlayerEntry: CurrentPlayerEntry? = null

        // Each pass reads one known key; selectName skips unknown keys and returns -1 at the end
        // of the object, which falls to else and stops the loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)

                1 -> currentPlayerEntry = LeaderboardEntryResultAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // name!! throws NullPointerException when the "name" key never appeared, while a missing
        // entry just becomes null.
        return NameAndPlayerEntry(
            name = name!!,
            node = currentPlayerEntry
        )
    }

    /**
     * Writes both keys in RESPONSE_NAMES order and emits JSON null for a missing entry.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NameAndPlayerEntry) {
        writer.name(RESPONSE_NAMES[0])
        StringAdapter.toJson(writer, customScalarAdapters, value.name)

        writer.name(RESPONSE_NAMES[1])
        LeaderboardEntryResultAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }

}
