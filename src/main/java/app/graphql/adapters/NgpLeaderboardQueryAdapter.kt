/*
 * Reads and writes the NgpLeaderboardQuery wrapper, whose single field ngpLeaderboard holds a
 * nested object that OptionalLeaderboardAdapter parses into a LeaderboardHolder. The same wrapped
 * adapter chain is used in both directions, so reading and writing stay symmetric.
 */
package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import app.graphql.data.LeaderboardHolder
import app.graphql.models.NgpLeaderboardQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

@StabilityInferred(parameters = 0)
object NgpLeaderboardQueryAdapter : Adapter<NgpLeaderboardQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLeaderboardQuery {
    var _ngpLeaderboard: LeaderboardHolder? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) reads the nested value as a buffered JSON object inside its own braces, and
        // nullable() turns a JSON null into a null holder rather than passing it to the inner
        // adapter.
        0 -> _ngpLeaderboard = OptionalLeaderboardAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return NgpLeaderboardQuery(
      ngpLeaderboard = _ngpLeaderboard
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLeaderboardQuery) {
    writer.name("ngpLeaderboard")
    OptionalLeaderboardAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLeaderboard)
  }

  private val RESPONSE_NAMES: List<String> = listOf("ngpLeaderboard")
}
