/*
 * Converts the mark-as-read success object, which carries only a required achievementName, to
 * MarkAsReadSuccess and back.
 */
package app.graphql.adapters

import app.graphql.models.MarkAsReadSuccess
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object MarkAsReadSuccessAdapter : Adapter<MarkAsReadSuccess> {
    private val RESPONSE_NAMES = listOf("achievementName")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MarkAsReadSuccess {
        var achievementName: String? = null
        // A repeated achievementName keeps the last value read, and the loop ends when the object
        // does.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> achievementName = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // There is no default, so if the name never appeared !! throws NullPointerException.
        return MarkAsReadSuccess(achievementName = achievementName!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MarkAsReadSuccess) {
        writer.name("achievementName")
        StringAdapter.toJson(writer, customScalarAdapters, value.achievementName)
    }
}
