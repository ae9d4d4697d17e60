/*
 * Converts NgpLeaderboardResponse to and from JSON, delegating its single nested field,
 * ngpLeaderboard, to NgpLeaderboardResultAdapter. The field type is imported under the alias
 * NgpLeaderboard, so the local below holds an NgpLeaderboardResult.
 */
package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import app.graphql.model.NgpLeaderboardResult as NgpLeaderboard
import app.graphql.models.NgpLeaderboardResponse
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

@StabilityInferred(parameters = 0)
object NgpLeaderboardResponseAdapter : Adapter<NgpLeaderboardResponse> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLeaderboardResponse {
    var _ngpLeaderboard: NgpLeaderboard? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // A JSON null or an absent key leaves the field null; otherwise the nested object is read
        // in buffered form through obj(true).
        0 -> _ngpLeaderboard = NgpLeaderboardResultAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return NgpLeaderboardResponse(
      ngpLeaderboard = _ngpLeaderboard
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLeaderboardResponse) {
    writer.name("ngpLeaderboard")
    // Uses the same obj(true).nullable() chain as fromJson, so a null field is written as JSON
    // null and an object is wrapped in its own braces.
    NgpLeaderboardResultAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLeaderboard)
  }

  private val RESPONSE_NAMES: List<String> = listOf("ngpLeaderboard")
}
