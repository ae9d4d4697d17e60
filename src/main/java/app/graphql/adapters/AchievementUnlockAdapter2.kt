/*
 * Converts an achievement unlock between a GraphQL JSON response object and the AchievementUnlock
 * model. On read it accepts the fields by name in any order; on write it emits them in a fixed
 * order. All three fields are required when reading.
 */
package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import app.graphql.models.AchievementUnlock
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@StabilityInferred(parameters = 0)
object AchievementUnlockAdapter2 : Adapter<AchievementUnlock> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): AchievementUnlock {
        // Each local starts null so that a key missing from the response can be detected when the
        // model is built.
        var _achievementName: String? = null
        var _idempotentKey: String? = null
        // unlockedAt is held as Any; its concrete type is whatever AnyAdapter produces, with no parsing
        // here.
        var _unlockedAt: Any? = null
        while (true) {
            // selectName returns the key's position in RESPONSE_NAMES, so the case numbers must
            // follow that list's order, and any other result ends the loop. If a key repeats, the
            // later value overwrites the earlier one.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _achievementName = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _idempotentKey = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> _unlockedAt = AnyAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Each !! throws a NullPointerException when its key never appeared. For example, a
        // response holding only achievementName fails at idempotentKey.
        return AchievementUnlock(
            achievementName = _achievementName!!,
            idempotentKey = _idempotentKey!!,
            unlockedAt = _unlockedAt!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AchievementUnlock
    ) {
        // Only names and values are written here, so the caller must already have opened the
        // enclosing JSON object.
        writer.name("achievementName")
        StringAdapter.toJson(writer, customScalarAdapters, value.achievementName)
        writer.name("idempotentKey")
        StringAdapter.toJson(writer, customScalarAdapters, value.idempotentKey)
        writer.name("unlockedAt")
        AnyAdapter.toJson(writer, customScalarAdapters, value.unlockedAt)
    }

    private val RESPONSE_NAMES: List<String> = listOf("achievementName", "idempotentKey", "unlockedAt")
}
