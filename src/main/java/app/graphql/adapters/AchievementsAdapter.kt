/*
 * Maps a JSON object holding one `ngpAchievements` array to an AchievementListResponse and back.
 * fromJson collects fields by name until the reader yields no listed name, then builds the
 * response. toJson writes the same single field into an object that the caller has already opened.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import model.Achievement4 as Achievement
import yc.AchievementListResponse

/**
 * Reads and writes [AchievementListResponse] as JSON.
 */
object AchievementsAdapter : Adapter<AchievementListResponse> {
    /**
     * Index 0 in this list is the branch in fromJson that reads the achievements array.
     */
    private val RESPONSE_NAMES = listOf("ngpAchievements")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AchievementListResponse {
        var achievements: List<Achievement>? = null
        
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Each array element goes through AchievementAdapter, wrapped first as an object
                // and then as a list. If the key appears twice, the later list replaces the
                // earlier one.
                0 -> achievements = AchievementAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        
        // The `!!` throws NullPointerException when the payload had no `ngpAchievements`, so this
        // field is required.
        return AchievementListResponse(
            achievements = achievements!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AchievementListResponse) {
        writer.name("ngpAchievements")
        AchievementAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.achievements)
    }
}
