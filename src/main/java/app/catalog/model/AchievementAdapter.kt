/*
 * Converts an achievement owner record between JSON and AchievementOwnerRecord, using the
 * __typename value to choose which type-specific part to fill. fromJson reads __typename first,
 * then rewinds the reader so each matching sub-adapter reads the same object again from its start.
 * toJson writes __typename and then whichever parts are present.
 */
package app.catalog.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.evaluate

public object AchievementAdapter : Adapter<AchievementOwnerRecord> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AchievementOwnerRecord {
        var achievementOwnerRecord_typename: String? = null
        // Collects only __typename; the loop ends as soon as selectName returns anything other
        // than 0.
        while (true) {
            val i = reader.selectName(FIELD_NAMES)
            when (i) {
                0 -> achievementOwnerRecord_typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing __typename throws IllegalStateException, because both type checks below depend
        // on it.
        check(achievementOwnerRecord_typename != null) {
            "__typename was not found"
        }

        // The rewind lets the sub-adapter read from the first field of the object; without it, the
        // sub-adapter would start after the fields already consumed.
        reader.rewind()
        // Filled only when the typename matches TYPE_NAME_UNLOCKED under the current variables,
        // otherwise null.
        val onNgpAchievementUnlocked =
            if (possibleTypes(
                    TYPE_NAME_UNLOCKED).evaluate(
                    customScalarAdapters.variables(),
                    achievementOwnerRecord_typename
                )
            ) {
                OnNgpAchievementUnlockedAdapter.fromJson(reader, customScalarAdapters)
            } else null

        // A second rewind is needed because the unlocked adapter may have moved the reader.
        reader.rewind()

        val onNGPAchievement_Locked =
            if (possibleTypes(
                    TYPE_NAME_LOCKED).evaluate(
                    customScalarAdapters.variables(),
                    achievementOwnerRecord_typename
                )
            ) {
                AchievementLockedAdapter.fromJson(reader, customScalarAdapters)
            } else null

        // A typename that matches neither type, such as "Other", gives (Other, null, null).
        return AchievementOwnerRecord(
            achievementOwnerRecord_typename!!,
            onNgpAchievementUnlocked,
            onNGPAchievement_Locked
        )
    }

    override fun toJson(
        writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AchievementOwnerRecord
    ) {
        // __typename comes first, and each present part then writes its own fields into the same
        // object.
        writer.name(name = "__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        if (value.unlocked != null) {
            OnNgpAchievementUnlockedAdapter.toJson(writer, customScalarAdapters, value.unlocked)
        }
        if (value.locked != null) {
            AchievementLockedAdapter.toJson(writer, customScalarAdapters, value.locked)
        }
    }

    private val FIELD_NAMES = listOf("__typename")
    private const val TYPE_NAME_UNLOCKED = "NGPAchievement_Unlocked"
    private const val TYPE_NAME_LOCKED = "NGPAchievement_Locked"
}
