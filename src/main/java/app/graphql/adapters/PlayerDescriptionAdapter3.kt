/*
 * Reads and writes a player description object. It has a type name and a player id, both required,
 * plus an optional localized text that ValueAdapter5 handles inside an object wrapper. Reading
 * collects the fields by key in any order. Writing emits all three keys in a fixed order and
 * writes null for a missing description.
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
import app.graphql.models.LocalizedText as LocalizedText2
import models.PlayerDescription

@StabilityInferred(parameters = 0)
object PlayerDescriptionAdapter3 : Adapter<PlayerDescription> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerDescription {
        var typename: String? = null
        var playerId: String? = null
        var localizedDescription: LocalizedText2? = null
        while (true)  {
            // Indexes 0 to 2 follow the order of RESPONSE_NAMES. Keys not in that list never reach
            // a branch, and the first other result ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> playerId = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> localizedDescription = ValueAdapter5.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing or null __typename or playerId makes the !! throw, while an absent
        // localizedDescription simply stays null.
        return PlayerDescription(
            typename = typename!!,
            playerId = playerId!!,
            localizedDescription = localizedDescription
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerDescription) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        writer.name("playerId")
        StringAdapter.toJson(writer, customScalarAdapters, value.playerId)
        writer.name("localizedDescription")
        ValueAdapter5.obj().nullable().toJson(writer, customScalarAdapters, value.localizedDescription)
    }

    private val RESPONSE_NAMES = listOf("__typename", "playerId", "localizedDescription")
}
