/*
 * Mutation that sends a list of AchievementReadInput values as achievementIds and reads back
 * NGPAchievement_MarkAsReadOutcome results. serializeVariables writes the list through
 * AchievementRequestAdapter. MarkAchievementsReadAdapter parses the response into an
 * AchievementReadResponse. The document selects achievementName for each outcome type, plus
 * message for the two error types.
 */
package app.graphql.operations

import app.graphql.adapters.MarkAchievementsReadAdapter
import app.graphql.adapters2.AchievementRequestAdapter
import app.graphql.data.AchievementReadResponse
import app.graphql.types.AchievementReadInput
import app.graphql.types.MutationType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import okio.ByteString.Companion.encodeUtf8

/** Marks unlocked achievements as read: one outcome (read, unknown or still locked) per input, in input order. */
class AchievementReadRequest(val achievementIds: List<AchievementReadInput>) : Mutation<AchievementReadResponse> {
    /**
     * Hex SHA-256 of the UTF-8 document, so any edit to OPERATION_DOCUMENT changes the id.
     */
    override fun id(): String = OPERATION_DOCUMENT.encodeUtf8().sha256().hex()

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * Writes the single variable that the document declares.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("achievementIds")
        // obj().list() writes each input as a JSON object inside an array, in list order; an empty
        // list writes [].
        AchievementRequestAdapter.obj().list().toJson(writer, customScalarAdapters, achievementIds)
    }

    /**
     * Response parsing is delegated to MarkAchievementsReadAdapter, wrapped as an object adapter.
     */
    override fun adapter(): Adapter<AchievementReadResponse> = MarkAchievementsReadAdapter.obj()

    /**
     * Describes the root field as a non-null list of non-null outcome objects, with its input
     * argument bound to the achievementIds variable.
     */
    override fun rootField(): CompiledField = rootField(MutationType.type, "ngpAchievement_unlockedMarkAsRead",
        CompiledNotNullType(CompiledListType(CompiledNotNullType(ObjectType.Builder("NGPAchievement_MarkAsReadOutcome").build()))), "input" to "achievementIds")

    companion object {
        const val OPERATION_NAME = "MarkAchievementsRead"
        // The backslash-dollar escapes keep the literal achievementIds variable reference in the
        // Kotlin string instead of string templates.
        const val OPERATION_DOCUMENT =
            "mutation MarkAchievementsRead(\$achievementIds: [NGPAchievement_MarkAsReadInput!]!) { ngpAchievement_unlockedMarkAsRead(input: \$achievementIds) { __typename " +
                "... on NGPAchievement_MarkAsReadSuccess { achievementName } " +
                "... on NGPAchievement_UnknownAchievementError { achievementName message } " +
                "... on NGPAchievement_AchievementLockedError { achievementName message } } }"
    }
}
