/*
 * Unlocks a batch of achievements through a GraphQL mutation whose one variable is a non-null list
 * of non-null unlock inputs. Two adapters share the name AchievementUnlockAdapter: the one from
 * adapters2 writes the inputs, and the imported one from adapters reads the reply. The reply is a
 * union by __typename: a success with the name, idempotentKey and unlockedAt, or an unknown or
 * archived error with the name and a message.
 */
package app.graphql.operations

import app.graphql.adapters.AchievementUnlockAdapter
import app.graphql.models.AchievementUnlockValue
import app.graphql.types.AchievementUnlockInput
import app.graphql.types.MutationType
import app.graphql2.UnlockAchievementSelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.list
import okio.ByteString.Companion.encodeUtf8

/** Unlocks achievements: one outcome (success, unknown or archived) per input, in input order. */
class UnlockAchievementMutation(val input: List<AchievementUnlockInput>) : Mutation<AchievementUnlockValue> {
    override fun id(): String = OPERATION_DOCUMENT.encodeUtf8().sha256().hex()

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("input")
        // Fully qualified because the import binds the short name to the response adapter. list()
        // writes a JSON array in list order, and an empty input gives [].
        app.graphql.adapters2.AchievementUnlockAdapter.obj().list().toJson(writer, customScalarAdapters, input)
    }

    override fun adapter(): Adapter<AchievementUnlockValue> = AchievementUnlockAdapter.obj()

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", MutationType.type).selections(UnlockAchievementSelections.selections).build()

    companion object {
        const val OPERATION_NAME = "UnlockAchievement"
        const val OPERATION_DOCUMENT =
            "mutation UnlockAchievement(\$input: [NGPAchievement_UnlockInput!]!) { ngpAchievement_unlock(input: \$input) { __typename " +
                "... on NGPAchievement_UnlockSuccess { achievementName idempotentKey unlockedAt } " +
                "... on NGPAchievement_UnknownAchievementError { achievementName message } " +
                "... on NGPAchievement_ArchivedAchievementError { achievementName message } } }"
    }
}
