/*
 * Sends one unlock mutation for all the entries, tagged with the request uuid, through the
 * repository's prioritized execute. Each server outcome is then matched back to its entry by name.
 * A success copies the entry into UNLOCKED_AWAIT_NOTIFY with the server's unlock time. Unknown,
 * archived or unrecognized outcomes become failures. Any Apollo exception fails every entry with a
 * network or internal code and logs each one.
 */
package achievements2

import app.achievement.AchievementErrorCode
import app.achievement.AchievementUtil
import app.achievement.logging.AchievementCallback
import app.achievements.db.AchievementDefaults
import app.graphql.operations.UnlockAchievementMutation
import app.graphql.types.AchievementUnlockInput
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.cl.model.game.AchievementActionType
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import graphql.artwork.extractTraceId
import requests.AchievementSource

/** Sends the unlock of [entries] to the server; one result per server outcome, the entry unlocked (awaiting the player's notification) on success. */
class UnlockRequest(
    private val profileGuid: String,
    private val entries: List<AchievementEntry>,
    private val repository: GraphQLRepository,
    private val achievementCl: AchievementCallback,
    private val requestUuid: String,
) {
    suspend fun execute(): List<AchievementResult> = try {
        // Each unlock input carries the same request uuid that the call itself passes to the
        // repository.
        val mutation = UnlockAchievementMutation(entries.map { AchievementUnlockInput(it.name, requestUuid) })
        val response = repository.executeWithPriority(mutation, AchievementSource, profileGuid, false, requestUuid)
        val traceId = extractTraceId(response)
        // The results follow the server's outcomes, not the entries, so an entry the server leaves
        // out gets no result. A response with no data gives an empty list.
        response.data?.achievements.orEmpty().map { outcome ->
            val name = outcome.unlockSuccess?.achievementName ?: outcome.unknownError?.achievementName ?: outcome.archivedError?.achievementName
            // An outcome whose name matches no sent entry leaves entry null, and the failure
            // branches still report it with that null.
            val entry = entries.firstOrNull { it.name == name }
            val success = outcome.unlockSuccess
            when {
                // A success with no matching entry falls through to the error checks. If neither
                // error is set, it becomes ERROR_INTERNAL, described by the outcome's typename.
                success != null && entry != null -> AchievementResult.Success(
                    entry.copy(
                        state = AchievementDefaults.UNLOCKED_AWAIT_NOTIFY,
                        timestamp = AchievementUtil.parseRfc3339(success.unlockedAt.toString(), AchievementActionType.unlockAchievement, entry.name, achievementCl),
                    ),
                    traceId,
                )
                outcome.unknownError != null -> AchievementResult.Failure(AchievementErrorCode.ERROR_UNKNOWN_ACHIEVEMENT, entry, outcome.unknownError.message, traceId)
                outcome.archivedError != null -> AchievementResult.Failure(AchievementErrorCode.ERROR_ARCHIVED_ACHIEVEMENT, entry, outcome.archivedError.message, traceId)
                else -> AchievementResult.Failure(AchievementErrorCode.ERROR_INTERNAL, entry, outcome.typename, traceId)
            }
        }
    } catch (e: ApolloException) {
        // A network exception maps to ERROR_NETWORK and any other Apollo failure maps to
        // ERROR_INTERNAL. These failures carry no trace id.
        val code = if (e is ApolloNetworkException) AchievementErrorCode.ERROR_NETWORK else AchievementErrorCode.ERROR_INTERNAL
        entries.map { entry ->
            achievementCl.log(errorCode = code, actionType = AchievementActionType.unlockAchievement, achievementId = entry.name, throwable = e, requestUuid = requestUuid)
            AchievementResult.Failure(code, entry, e.message)
        }
    }
}
