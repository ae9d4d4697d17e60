/*
 * Serializes an AchievementReadInput into request JSON and refuses to read one back. toJson writes
 * only field names and values, so the caller must already have opened the enclosing JSON object,
 * as the obj() wrapper does for nested inputs in this package.
 */
package app.graphql.adapters2

import app.graphql.adapters.AdapterErrors
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AchievementRequestAdapter : Adapter<app.graphql.types.AchievementReadInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): app.graphql.types.AchievementReadInput {
        // Any read attempt fails through AdapterErrors.adapterError, because this type may only be
        // sent, never received.
        throw AdapterErrors.adapterError(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: app.graphql.types.AchievementReadInput) {
        writer.apply {
            name("achievementName")
            // Fields go out in a fixed order, achievementName then idempotentKey, both as plain
            // strings.
            StringAdapter.toJson(writer, customScalarAdapters, value.achievementName)
            name("idempotentKey")
            StringAdapter.toJson(writer, customScalarAdapters, value.idempotentKey)
        }
    }
}
