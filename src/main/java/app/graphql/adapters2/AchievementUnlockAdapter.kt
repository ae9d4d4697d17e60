/*
 * Serializes an AchievementUnlockInput as two string fields, achievementName followed by
 * idempotentKey, and rejects reading: fromJson throws whatever AdapterErrors.inputTypeError builds
 * without consuming anything from the reader.
 */
package app.graphql.adapters2

import app.graphql.adapters.AdapterErrors
import app.graphql.types.AchievementUnlockInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AchievementUnlockAdapter : Adapter<Any?> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Any? =
        throw AdapterErrors.inputTypeError(
            reader,
            "reader",
            customScalarAdapters,
            "customScalarAdapters",
            "Input type used in output position",
        )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Any?,
    ) {
        // The cast throws for null or for any value that is not an AchievementUnlockInput, before
        // anything is written.
        val obj = value as AchievementUnlockInput
        // Only name/value pairs are written here, so the caller must open a JSON object before
        // toJson and close it afterwards.
        writer.name("achievementName")
        StringAdapter
            .toJson(writer, customScalarAdapters, obj.achievementName)
        writer.name("idempotentKey")
        StringAdapter
            .toJson(writer, customScalarAdapters, obj.idempotentKey)
    }
}
