/*
 * Converts PlayerNotFoundError2 to and from JSON. It has a required __typename, a required
 * playerId and an optional localizedDescription object handled by ValueAdapter6.
 */
package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import yc.PlayerNotFoundError2
import app.graphql.model.Value

@StabilityInferred(parameters = 0)
internal object PlayerDescriptionAdapter2 : Adapter<PlayerNotFoundError2> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename", "playerId",
      "localizedDescription")

  /**
   * Each selectName index is a position in RESPONSE_NAMES. Reordering that list without changing
   * the when branches would send fields to the wrong variable.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerNotFoundError2 {
    var typename: String? = null
    var playerId: String? = null
    var localizedDescription: Value? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> playerId = StringAdapter.fromJson(reader, customScalarAdapters)
        // localizedDescription is read unbuffered. It may be missing or JSON null, and either
        // leaves it null.
        2 ->
          localizedDescription = ValueAdapter6.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }


    // The two !! assertions throw a NullPointerException when __typename or playerId never
    // appeared, so a response lacking either one fails to parse.
    return PlayerNotFoundError2(
        typename = typename!!,
        playerId = playerId!!,
        localizedDescription = localizedDescription
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PlayerNotFoundError2,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)

    writer.name("playerId")
    StringAdapter.toJson(writer, customScalarAdapters, value.playerId)

    // The description is written as JSON null when absent, so the key is always present in the
    // output.
    writer.name("localizedDescription")
    ValueAdapter6.obj().nullable().toJson(writer, customScalarAdapters,
        value.localizedDescription)
  }
}
