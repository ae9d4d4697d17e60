/*
 * Converts a slot snapshot object to and from SlotSnapshot, reading slotClientId as a string and
 * currentSnapshot as a nested object that IdWrapperAdapter decodes into IdValue. Both fields are
 * required, and toJson writes them in the same order as RESPONSE_NAMES.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import yc.IdValue
import models.SlotSnapshot

object SlotSnapshotAdapter : Adapter<SlotSnapshot> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SlotSnapshot {
    var slotClientId: String? = null
    var currentSnapshot: IdValue? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> slotClientId = StringAdapter.fromJson(reader, customScalarAdapters)
        // obj() gives IdWrapperAdapter the fields inside the currentSnapshot object, and in toJson
        // it wraps them in an object again.
        1 -> currentSnapshot = IdWrapperAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A response missing either key leaves its variable null, and the matching `!!` throws
    // NullPointerException.
    return SlotSnapshot(
      slotClientId = slotClientId!!,
      currentSnapshot = currentSnapshot!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SlotSnapshot,
  ) {
    writer.name("slotClientId")
    StringAdapter.toJson(writer, customScalarAdapters, value.slotClientId)
    writer.name("currentSnapshot")
    IdWrapperAdapter.obj().toJson(writer, customScalarAdapters, value.currentSnapshot)
  }

  private val RESPONSE_NAMES: List<String> = listOf("slotClientId", "currentSnapshot")
}
