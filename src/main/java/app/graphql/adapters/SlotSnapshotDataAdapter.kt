/*
 * Reads and writes a Slot2 value. It holds a slot client id string and the slot's current
 * snapshot, a PlayerProfile read through PlayerProfileAdapter in a buffered object wrapper. Both
 * fields are required, and each is written back under the key it is read from.
 */
package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.model.PlayerProfile
import models.Slot2

@StabilityInferred(parameters = 0)
object SlotSnapshotDataAdapter : Adapter<Slot2> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Slot2 {
        var slotClientId: String? = null
        var currentSnapshot: PlayerProfile? = null
        while (true)  {
            // Branches 0 and 1 follow the order of RESPONSE_NAMES, and the first result outside
            // them ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> slotClientId = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> currentSnapshot = PlayerProfileAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing or null slotClientId, or a missing currentSnapshot, makes the !! throw.
        return Slot2(
            slotClientId = slotClientId!!,
            currentSnapshot = currentSnapshot!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Slot2) {
        writer.name("slotClientId")
        StringAdapter.toJson(writer, customScalarAdapters, value.slotClientId)
        writer.name("currentSnapshot")
        PlayerProfileAdapter.obj(true).toJson(writer, customScalarAdapters, value.currentSnapshot)
    }

    private val RESPONSE_NAMES = listOf("slotClientId", "currentSnapshot")
}
