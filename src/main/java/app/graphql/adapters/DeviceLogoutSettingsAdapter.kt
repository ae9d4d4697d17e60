/*
 * Converts an object of three optional flags and an optional string list to
 * AchievementUnlockSuccess and back. fromJson gathers enabled, visible, active and items in any
 * order, and an absent name just leaves its value null. toJson always writes all four names, using
 * an explicit null where a value is absent.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import model.AchievementUnlockSuccess

object DeviceLogoutSettingsAdapter : Adapter<AchievementUnlockSuccess> {
    private val RESPONSE_NAMES = listOf("enabled", "visible", "active", "items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AchievementUnlockSuccess {
        var enabled: Boolean? = null
        var visible: Boolean? = null
        var active: Boolean? = null
        var items: List<String>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> enabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                1 -> visible = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                2 -> active = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                // Each element goes through StringAdapter, which is for non-null strings, and
                // nullable() lets the whole array be null.
                3 -> items = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Values pass straight through, so an absent flag stays null and is kept apart from false.
        return AchievementUnlockSuccess(enabled = enabled, visible = visible, active = active, items = items)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AchievementUnlockSuccess) {
        writer.name("enabled")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)
        writer.name("visible")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.visible)
        writer.name("active")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.active)
        writer.name("items")
        // This adapter chain must match the one in fromJson, so that a written list, or a null,
        // reads back the same way.
        StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.items)
    }
}
