/*
 * Maps the ngpAchievement_unlockedMarkAsRead field, a JSON array of result objects, to and from an
 * AchievementReadResponse.
 */
package app.graphql.adapters
import app.graphql.models.AchievementMarkAsReadResult

import app.graphql.data.AchievementReadResponse
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object MarkAchievementsReadAdapter: Adapter<AchievementReadResponse> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AchievementReadResponse {
        var results: List<AchievementMarkAsReadResult>? = null
        while (reader.selectName(responseNames) == 0) {
            // obj(true) buffers each array element before its adapter reads it, so that adapter
            // may rewind within the element; list() applies this to every element in turn.
            results = AchievementMarkAsReadResultAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
        }
        // If the field is absent, results stays null, and the !! throws NullPointerException
        // instead of returning an empty list.
        return AchievementReadResponse(results = results!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AchievementReadResponse) {
        writer.name("ngpAchievement_unlockedMarkAsRead")
        AchievementMarkAsReadResultAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.results)
    }

    private val responseNames: List<String> = listOf("ngpAchievement_unlockedMarkAsRead")
}
