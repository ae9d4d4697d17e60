/*
 * Decodes a polymorphic achievement result in two steps: it reads __typename first, then rewinds
 * the reader so that each fragment adapter whose type condition matches reads the same object
 * again. The result keeps the type name plus three optional parts, and only the parts whose
 * condition matched are non-null. writeValue writes __typename and then lets each present part add
 * its fields to the same JSON object.
 */
package app.graphql.adapters

import app.graphql.model.AchievementMessage
import com.apollographql.apollo3.api.*
import app.graphql.model.AchievementResult

@androidx.compose.runtime.internal.StabilityInferred(parameters = 0)
object AchievementResultAdapter : com.apollographql.apollo3.api.Adapter<AchievementResult> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )

  override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): AchievementResult {
    var archivedError0: AchievementMessage? = null
    var typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A response without __typename fails here with IllegalStateException, before any fragment is
    // parsed.
    check(typename != null) { "__typename was not found" }

    // Each rewind returns the reader to the start of the object, because the typename loop and any
    // earlier fragment adapter have already consumed fields.
    reader.rewind()
    // For example, typename "NGPAchievement_UnlockSuccess" makes only this test true, so
    // unlockSuccess is filled while unknownError and archivedError stay null.
    val unlockSuccess = if (
        possibleTypes("NGPAchievement_UnlockSuccess").evaluate(
        customScalarAdapters.variables(), typename)) {
      AchievementUnlockAdapter2.fromJson(reader, customScalarAdapters)
    } else {
      null
    }

    reader.rewind()
    val unknownError = if (
        possibleTypes("NGPAchievement_UnknownAchievementError").evaluate(
        customScalarAdapters.variables(), typename)) {
      AchievementMessageAdapter2.fromJson(reader, customScalarAdapters)
    } else {
      null
    }

    reader.rewind()
    val archivedError = if (
        possibleTypes("NGPAchievement_ArchivedAchievementError").evaluate(
        customScalarAdapters.variables(), typename)) {
      AchievementMessageAdapter.fromJson(reader, customScalarAdapters)
    } else {
      // archivedError0 is never assigned, so a non-matching type yields null here.
      archivedError0
    }

    return AchievementResult(typename!!, unlockSuccess, unknownError, archivedError)
  }

  fun writeValue(writer: com.apollographql.apollo3.api.json.JsonWriter,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: AchievementResult) {
    writer.name("__typename")
    com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.typename)

    if (value.unlockSuccess != null) {
      AchievementUnlockAdapter2.toJson(writer, customScalarAdapters, value.unlockSuccess)
    }

    if (value.unknownError != null) {
      AchievementMessageAdapter2.writeValue(writer, customScalarAdapters, value.unknownError)
    }

    if (value.archivedError != null) {
      AchievementMessageAdapter.writeValue(writer, customScalarAdapters, value.archivedError)
    }
  }

  override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: AchievementResult) {
    writeValue(writer, customScalarAdapters, value)
  }
}
