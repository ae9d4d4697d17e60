/*
 * Reads and writes PinotUiNode: a required __typename plus entity data that
 * EntityTreatmentsAdapter decodes from the same JSON object. Once the first scan finds __typename,
 * the reader is rewound so the second adapter starts at the object's first field. On write, both
 * adapters add their fields to one object the caller has open.
 */
package app.catalog.model

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@StabilityInferred(parameters = 0)
object EntityWrapperAdapter : Adapter<PinotUiNode> {
  private val FIELD_NAMES = listOf("__typename")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PinotUiNode {
    var typename: String? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> { typename = StringAdapter.fromJson(reader, customScalarAdapters) }
        else -> break
      }
    }
    // Without __typename, parsing stops here with an IllegalStateException.
    checkNotNull(typename) { "__typename was not found" }
    // Read the same object again for the fragment's fields.
    reader.rewind()
    val entityData = EntityTreatmentsAdapter.fromJson(reader, customScalarAdapters)
    return PinotUiNode(
      typename,
      entityData,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PinotUiNode,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    EntityTreatmentsAdapter.toJson(writer, customScalarAdapters, value.pinotUIEntity)
  }
}
