/*
 * Reads and writes PlayerDescriptionValue, which holds a typename, a player id and an optional
 * localized description. The nested description object is handled by ValueAdapter3, and its
 * ValueWrapper type is imported here under the alias LocalizedDescriptionValue. Keys may arrive in
 * any order, each match fills its local, and building the value requires typename and playerId.
 * writeValue emits __typename, playerId and localizedDescription in that order, so its output
 * always has all three keys, and toJson forwards to it.
 */
package app.graphql.adapters

import app.graphql.models.ValueWrapper as LocalizedDescriptionValue
import app.graphql.models.PlayerDescriptionValue
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object PlayerDescriptionAdapter : Adapter<PlayerDescriptionValue> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename",
    "playerId",
    "localizedDescription",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerDescriptionValue {
    var typename: String? = null
    var playerId: String? = null
    // Typed through the alias, this holds the ValueWrapper that ValueAdapter3 produces.
    var localizedDescription: LocalizedDescriptionValue? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        // Both string fields use the non-null StringAdapter, so a JSON null in either one fails
        // while reading.
        1 -> playerId = StringAdapter.fromJson(reader, customScalarAdapters)
        // Parsed by ValueAdapter3 as a nested object. JSON null yields null rather than an
        // empty object.
        2 -> localizedDescription = ValueAdapter3.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A response missing __typename or playerId throws at the matching !!, while
    // localizedDescription may stay null.
    return PlayerDescriptionValue(
      typename = typename!!,
      playerId = playerId!!,
      localizedDescription = localizedDescription,
    )
  }

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PlayerDescriptionValue
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    writer.name("playerId")
    StringAdapter.toJson(writer, customScalarAdapters, value.playerId)
    writer.name("localizedDescription")
    // A null description is written as JSON null; otherwise ValueAdapter3 writes its value key
    // inside the object that obj() opens.
    ValueAdapter3.obj().nullable().toJson(writer, customScalarAdapters, value.localizedDescription)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PlayerDescriptionValue
  ) = writeValue(writer, customScalarAdapters, value)
}
