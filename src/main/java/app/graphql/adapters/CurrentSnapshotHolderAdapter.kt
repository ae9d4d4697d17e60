/*
 * Reads and writes CurrentSnapshotHolder, whose only field, "currentSnapshot", is either a nested
 * profile object or JSON null. Parsing and serializing both go through PlayerProfileAdapter with
 * the same obj(true).nullable() chain, so a value written by toJson comes back in the same shape
 * through fromJson.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import yc.CurrentSnapshotHolder
import app.graphql.model.PlayerProfile as SnapshotRef

object CurrentSnapshotHolderAdapter : Adapter<CurrentSnapshotHolder> {
  private val RESPONSE_NAMES: List<String> = listOf("currentSnapshot")
  
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CurrentSnapshotHolder {
    var currentSnapshot: SnapshotRef? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // nullable() maps JSON null to null, and obj(true) buffers the nested snapshot object for
        // PlayerProfileAdapter.
        0 -> currentSnapshot =
            PlayerProfileAdapter.obj(true).nullable().fromJson(reader,
                customScalarAdapters)
        else -> break
      }
    }
    // There is no !! here, so a missing "currentSnapshot" key and an explicit null both produce a
    // holder with a null snapshot instead of an exception.
    return CurrentSnapshotHolder(
      currentSnapshot = currentSnapshot
    )
  }
  
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentSnapshotHolder) {
    writer.name("currentSnapshot")
    PlayerProfileAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
        value.currentSnapshot)
  }
}
