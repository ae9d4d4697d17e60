/*
 * Maps a response object with a required achievementName string and an optional message string to
 * Achievement4 and back. fromJson collects both fields in whatever order the reader gives them,
 * then builds the object. toJson writes them in a fixed order, achievementName first.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import model.Achievement4

object AchievementAdapter : Adapter<Achievement4> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Achievement4 {
        var _achievementName: String? = null
        var message: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _achievementName = StringAdapter.fromJson(reader, customScalarAdapters)
                // message stays null if the key is absent or its value is JSON null.
                1 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing achievementName fails here with a NullPointerException instead of producing an
        // object.
        val achievementName = _achievementName!!

        return Achievement4(
            achievementName = achievementName,
            message = message
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Achievement4) {
        writer.name("achievementName")
        StringAdapter.toJson(writer, customScalarAdapters, value.achievementName)
        writer.name("message")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }

    private val RESPONSE_NAMES = listOf("achievementName", "message")
}
