/*
 * Converts SlotConflictError, whose one field is an optional nested player profile, by wrapping
 * PlayerProfileAdapter as a nullable object adapter in both directions.
 */
package app.graphql.adapters

import app.graphql.model.PlayerProfile
import app.graphql.models.SlotConflictError
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object SlotConflictErrorAdapter : Adapter<SlotConflictError> {
    private val RESPONSE_NAMES = listOf("currentSnapshot")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SlotConflictError {
        var currentSnapshot: PlayerProfile? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) reads the nested object into a buffer, which is what allows rewind
                // inside it. nullable() lets a JSON null currentSnapshot come back as null instead
                // of failing.
                0 -> currentSnapshot = PlayerProfileAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return SlotConflictError(currentSnapshot = currentSnapshot)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SlotConflictError) {
        writer.name("currentSnapshot")
        // The same wrapping on write emits JSON null when there is no snapshot, and an object in
        // braces otherwise.
        PlayerProfileAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.currentSnapshot)
    }
}
