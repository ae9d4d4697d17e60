/*
 * Converts the JSON of an achievement unlock payload to and from AchievementUnlockValue, reading
 * and writing one list field named ngpAchievement_unlock. fromJson collects the field while
 * scanning the object and then builds the value. toJson hands off to writeValue, which emits only
 * the key and the list and leaves the enclosing braces to whichever wrapper calls it.
 */
package app.graphql.adapters
import app.graphql.model.AchievementResult

import app.graphql.models.AchievementUnlockValue
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object AchievementUnlockAdapter : Adapter<AchievementUnlockValue> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "ngpAchievement_unlock",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AchievementUnlockValue {
    var achievements: List<AchievementResult>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Each list element goes through AchievementResultAdapter wrapped by obj(true), Apollo's
        // buffered object form, which reads the whole element into memory before handing it on.
        0 -> achievements = AchievementResultAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing key leaves achievements null, so the !! throws here.
    return AchievementUnlockValue(
      achievements = achievements!!,
    )
  }

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AchievementUnlockValue
  ) {
    writer.name("ngpAchievement_unlock")
    AchievementResultAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.achievements)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AchievementUnlockValue
  ) = writeValue(writer, customScalarAdapters, value)
}
