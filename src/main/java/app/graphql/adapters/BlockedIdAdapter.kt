/*
 * Maps a JSON object with one nullable string field, blockedId, to BlockedId and back. fromJson
 * collects the field while scanning names and builds the model after the loop ends; toJson writes
 * only the key and value, so the enclosing object braces come from the caller.
 */
package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import app.graphql.models.BlockedId
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@StabilityInferred(parameters = 0)
object BlockedIdAdapter : Adapter<BlockedId> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BlockedId {
    // Starts null, so a missing key and an explicit null both yield BlockedId(blockedId = null),
    // for example from {} or {"blockedId": null}.
    var _blockedId: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _blockedId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return BlockedId(
      blockedId = _blockedId
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BlockedId) {
    writer.name("blockedId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.blockedId)
  }

  private val RESPONSE_NAMES: List<String> = listOf("blockedId")
}
