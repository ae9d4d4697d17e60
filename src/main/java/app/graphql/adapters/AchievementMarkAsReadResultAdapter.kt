/*
 * Converts the JSON object of a mark-as-read result to and from its Kotlin model. fromJson first
 * reads only __typename, then rewinds the reader and hands the whole object to each fragment
 * adapter whose type condition matches that name. The three type names are distinct, so for any
 * one __typename at most one of success, error and locked is filled and the others stay null. The
 * reader passed in must support rewind(), because the object may be read up to four times.
 */
package app.graphql.adapters

import model.Achievement4 as AchievementLock
import app.graphql.models.AchievementMarkAsReadResult
import app.graphql.model.AchievementMessage
import app.graphql.models.MarkAsReadSuccess
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object AchievementMarkAsReadResultAdapter : Adapter<AchievementMarkAsReadResult> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AchievementMarkAsReadResult {
        var __typename: String? = null
        var _success: MarkAsReadSuccess? = null
        var _error: AchievementMessage? = null
        var _locked: AchievementLock? = null

        while(true) {
            // selectName gives 0 for __typename and -1 once no listed name is left, which ends the
            // loop; other fields are left for the fragment adapters.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing __typename throws IllegalStateException here, since without it no fragment can
        // be chosen.
        check(__typename != null) { "__typename was not found" }

        // Each fragment reads the object again from its start
        reader.rewind()
        // evaluate is true only when __typename is in the given set; for example,
        // "NGPAchievement_MarkAsReadSuccess" fills success and fails the two error checks below.
        if (possibleTypes("NGPAchievement_MarkAsReadSuccess").evaluate(customScalarAdapters.variables(), __typename)) {
            _success = MarkAsReadSuccessAdapter.fromJson(reader, customScalarAdapters)
        }

        reader.rewind()
        if (possibleTypes("NGPAchievement_UnknownAchievementError").evaluate(customScalarAdapters.variables(), __typename)) {
            _error = AchievementMessageAdapter.fromJson(reader, customScalarAdapters)
        }

        reader.rewind()
        if (possibleTypes("NGPAchievement_AchievementLockedError").evaluate(customScalarAdapters.variables(), __typename)) {
            _locked = AchievementAdapter.fromJson(reader, customScalarAdapters)
        }

        return AchievementMarkAsReadResult(__typename = __typename, success = _success, error = _error, locked = _locked)
    }

    /**
     * Writes into an object the caller has already opened: __typename first, then the fields of
     * every non-null fragment, all into that same object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AchievementMarkAsReadResult) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        if (value.success != null) {
            MarkAsReadSuccessAdapter.toJson(writer, customScalarAdapters, value.success)
        }
        if (value.error != null) {
            AchievementMessageAdapter.toJson(writer, customScalarAdapters, value.error)
        }
        if (value.locked != null) {
            AchievementAdapter.toJson(writer, customScalarAdapters, value.locked)
        }
    }
}
