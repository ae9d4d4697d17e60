/*
 * Reads and writes PreviousOccurrence, an object whose extra fields depend on its __typename.
 * fromJson first scans for __typename, then rewinds the reader to the start of the object so the
 * NamedTopEntries fragment can read the same fields again. This needs a reader that supports
 * rewind, as the buffered reader from obj(true) does. toJson writes __typename and then, if
 * present, the fragment's fields.
 */
package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import app.graphql.model.NamedTopEntries
import app.graphql.models.PreviousOccurrence
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

@StabilityInferred(parameters = 0)
object TypenameLeaderboardAdapter : Adapter<PreviousOccurrence> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PreviousOccurrence {
    var _typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Throws IllegalStateException when the object has no __typename, because the fragment choice
    // depends on it.
    check(_typename != null) {
      "__typename was not found"
    }
    // Without the rewind, the fragment adapter would start after the fields the typename loop
    // already consumed and would miss them.
    reader.rewind()
    // The leaderboard fragment is only read when the typename matches NGPLeaderboard
    val leaderboard: NamedTopEntries? = if (
      possibleTypes("NGPLeaderboard").evaluate(
                    customScalarAdapters.variables(), _typename)) {
      NamedTopEntriesAdapter.fromJson(reader, customScalarAdapters)
    } else {
      // For any other typename the fragment is skipped, so the result has namedTopEntries = null.
      null
    }
    return PreviousOccurrence(
      typename = _typename,
      namedTopEntries = leaderboard
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PreviousOccurrence) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    // A null fragment writes only __typename, which matches what fromJson produces for types other
    // than NGPLeaderboard.
    if (value.namedTopEntries != null) {
      NamedTopEntriesAdapter.writeValue(writer, customScalarAdapters, value.namedTopEntries)
    }
  }

  private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
