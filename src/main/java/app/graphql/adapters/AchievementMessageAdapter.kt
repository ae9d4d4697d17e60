/*
 * Converts between an achievement message JSON object and AchievementMessage. The two keys may
 * arrive in any order, and they are written back in a fixed order. fromJson fills local variables
 * in a field loop and then builds the model. toJson passes the work to writeValue, which emits
 * only name/value pairs into an object the caller has already opened.
 */
package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import app.graphql.model.AchievementMessage
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@StabilityInferred(parameters = 0)
object AchievementMessageAdapter : Adapter<AchievementMessage> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AchievementMessage {
        var achievementName: String? = null
        var message: String? = null
        while (true) {
            // The indices returned here follow the order of responseKeys: 0 is achievementName and
            // 1 is message. Any other result ends the loop.
            when (reader.selectName(responseKeys)) {
                0 -> achievementName = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // achievementName is required, so if its key never appeared, the !! throws here. A missing
        // message simply stays null.
        return AchievementMessage(achievementName!!, message)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AchievementMessage) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AchievementMessage) {
        writer.name("achievementName")
        StringAdapter.toJson(writer, customScalarAdapters, value.achievementName)
        writer.name("message")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }

    private val responseKeys = listOf("achievementName", "message")
}
