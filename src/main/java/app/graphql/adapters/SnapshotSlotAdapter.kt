/*
 * Converts a SnapshotSlot, a required client slot id paired with its required current snapshot,
 * between GraphQL JSON and the model; both fields must be present when reading, and writeValue
 * always emits both.
 */
package app.graphql.adapters

import yc.IdValue as Snapshot
import app.graphql.model.SnapshotSlot
import com.apollographql.apollo3.api.obj

@androidx.compose.runtime.internal.StabilityInferred(parameters = 0)
object SnapshotSlotAdapter : com.apollographql.apollo3.api.Adapter<SnapshotSlot> {
  /**
   * Positions here are the branch numbers in fromJson: 0 is slotClientId and 1 is currentSnapshot.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "slotClientId",
    "currentSnapshot"
  )

  override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): SnapshotSlot {
    var slotClientId: String? = null
    var currentSnapshot: Snapshot? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> slotClientId = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
        // currentSnapshot is parsed with IdWrapperAdapter.obj(true), and writeValue must
        // use the same adapter and argument.
        1 -> currentSnapshot = IdWrapperAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Either !! throws a NullPointerException if its field was absent, so a slot missing the
    // snapshot fails rather than producing a partial object.
    return SnapshotSlot(slotClientId = slotClientId!!, currentSnapshot = currentSnapshot!!)
  }

  /**
   * writeValue writes slotClientId before currentSnapshot, the same order as RESPONSE_NAMES.
   */
  fun writeValue(writer: com.apollographql.apollo3.api.json.JsonWriter,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: SnapshotSlot) {
    writer.name("slotClientId")
    com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.slotClientId)
    writer.name("currentSnapshot")
    IdWrapperAdapter.obj(true).toJson(writer, customScalarAdapters, value.currentSnapshot)
  }

  override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: SnapshotSlot) {
    writeValue(writer, customScalarAdapters, value)
  }
}
