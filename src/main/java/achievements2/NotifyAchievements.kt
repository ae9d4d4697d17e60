/*
 * Sends mark-as-read receipts for a batch of achievement entries in one GraphQL request and turns
 * the reply into results for the entries it can match. sendReadReceipt builds one read input per
 * entry, runs the request with priority, and passes the reply items and trace ID to buildResults.
 * buildResults matches each reply item back to a local entry by name. Failures that affect the
 * whole request (no profile, an Apollo exception, an empty reply) give a Failure for every entry.
 * Per-item failures come from the typed error variants in the reply.
 */
package achievements2

import app.achievement.AchievementErrorCode
import app.achievement.AchievementUtil
import app.achievement.logging.AchievementCallback
import app.achievements.db.AchievementDefaults
import app.graphql.models.AchievementMarkAsReadResult
import app.graphql.operations.AchievementReadRequest
import requests.AchievementSource
import app.graphql.types.AchievementReadInput
import app.graphql.types.NGPAchievementLockedErrorType
import app.graphql.types.NGPAchievementMarkAsReadSuccessType
import app.graphql.types.NGPAchievement_UnknownAchievementError
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.cl.model.game.AchievementActionType
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import graphql.artwork.extractTraceId

/**
 * This class will be used to send the read receipt of achievements that were seen.
 *
 * @param profileId the profile ID where we are sending the read receipt.
 * @param achievementsToNotify list of achievements we are sending read receipts to.
 */
class NotifyAchievements(
  private val profileId: String?,
  private val achievementsToNotify: List<AchievementEntry>,
  private val graphQLRepository: GraphQLRepository,
  private val achievementCl: AchievementCallback,
  private val requestUuid: String,
) {

  /**
   * Sends a mark-as-read request for every entry of [achievementsToNotify].
   *
   * @return list of AchievementResult containing success/failure results of each achievement
   * read receipt.
   */
  suspend fun sendReadReceipt(): List<AchievementResult> {
    // A null profile returns before any request is built, with a Failure for every entry and no
    // trace ID.
    if (profileId == null) {
      return errorResults(AchievementErrorCode.ERROR_USER_PROFILE_NOT_SELECTED, achievementsToNotify, null)
    }
    val achievements = ArrayList<AchievementReadInput>()

    // Inputs are built in list order, each with its own key; the name sent here is what
    // buildResults later uses to match reply items back to entries.
    achievementsToNotify.forEach {
      achievements.add(
        AchievementReadInput(
          achievementName = it.name,
          idempotentKey = AchievementUtil.generateId(),
        )
      )
    }
    val query = AchievementReadRequest(achievementIds = achievements)
    return try {
      // The request is tagged with requestUuid, while the trace ID handed to buildResults is read
      // from the response itself.
      val response = graphQLRepository.executeWithPriority(
        query,
        AchievementSource,
        profileId,
        requestUuid = requestUuid,
      )
      val achievements = response.data?.results
      // The trace ID is extracted even when data is null, so ERROR_UNAVAILABLE failures from
      // buildResults still carry it.
      val uuid = extractTraceId(response)
      buildResults(uuid, achievements)
    } catch (e: ApolloException) {
      // Only ApolloException and its subclasses are caught; network exceptions map to
      // ERROR_NETWORK and every other Apollo exception to ERROR_INTERNAL, while non-Apollo
      // exceptions propagate to the caller.
      val isNetworkException = e is ApolloNetworkException
      val errorCode = if (isNetworkException) {
        AchievementErrorCode.ERROR_NETWORK
      } else {
        AchievementErrorCode.ERROR_INTERNAL
      }
      // The failure covers the whole batch, so the entry list's toString is logged in place of a
      // single achievement ID.
      achievementCl.log(
        errorCode = errorCode,
        actionType = AchievementActionType.achievementReadReceipt,
        achievementId = achievementsToNotify.toString(),
        throwable = e,
        requestUuid = requestUuid,
      )
      // There is no response here, so no trace ID is available.
      errorResults(errorCode, achievementsToNotify, null)
    }
  }

  /**
   * Finds the entry with the given achievement ID, or null if there is none.
   */
  private fun findEntry(achievementId: String?, entries: List<AchievementEntry>): AchievementEntry? {
    // Matching uses exact equality on name, and with duplicate names the first entry wins.
    return entries.find { it.name == achievementId }
  }

  /**
   * Creates error results for a list of achievement entries.
   */
  private fun errorResults(
    errorCode: AchievementErrorCode,
    entries: List<AchievementEntry>,
    traceId: String?,
  ): List<AchievementResult> =
    mutableListOf<AchievementResult>()
      .apply {
        // Each Failure shares the same code and trace ID, keeps input order and has a null
        // errorMessage; an empty list gives an empty list.
        entries.forEach { entry ->
          add(AchievementResult.Failure(status = errorCode, achievement = entry, errorMessage = null, traceId = traceId))
        }
      }

  /**
   * Builds the AchievementResults from the mark-as-read response.
   */
  private fun buildResults(uuid: String?, results: List<AchievementMarkAsReadResult>?): List<AchievementResult> {
    // A null or empty reply is treated as the whole batch being unavailable.
    if (results.isNullOrEmpty()) {
      return errorResults(AchievementErrorCode.ERROR_UNAVAILABLE, achievementsToNotify, uuid)
    }

    val effectiveResults = mutableListOf<AchievementResult>()

    // Each reply item is dispatched on its __typename, and items of any other type add nothing.
    // Results follow reply order, and entries absent from the reply get no result. For example, if
    // 3 entries are sent and 2 success items come back, 2 results are returned.
    results.forEach {
      var result: AchievementResult? = null
      if (it.__typename == NGPAchievementMarkAsReadSuccessType.schemaType.name) {
        val achId = it.success?.achievementName
        val infoObject = it.success
        // A success item with a null payload, or with a name not among achievementsToNotify, is
        // skipped without logging.
        val entry = findEntry(achId, achievementsToNotify)
        if (infoObject != null && entry != null) {
          // When the names differ, ERROR_INTERNAL is logged with an IllegalStateException and no
          // result is added for that item.
          if (entry.name != infoObject.achievementName)  {
            val exception = IllegalStateException("mismatch ${entry.name} of ${infoObject.achievementName} ")
            val achievementId = infoObject.achievementName
            achievementCl.log(
              errorCode = AchievementErrorCode.ERROR_INTERNAL,
              actionType = AchievementActionType.achievementReadReceipt,
              achievementId = achievementId,
              throwable = exception,
              requestUuid = requestUuid,
            )
          } else {
            // A success carries the local read time and moves the entry to
            // UNLOCKED_NOTIFIED. It is added here directly, so it never passes through result.
            effectiveResults += AchievementResult.Success(
              achievement = entry.copy(
                notificationTimestamp = AchievementUtil.now(),
                state = AchievementDefaults.UNLOCKED_NOTIFIED,
              ),
              traceId = uuid
            )
          }
        }
      } else if (it.__typename == NGPAchievement_UnknownAchievementError.type.name) {
        val achId = it.error?.achievementName
        val reason = it.error?.message
        val code = AchievementErrorCode.ERROR_UNKNOWN_ACHIEVEMENT
        // The server's message becomes errorMessage, and no trace ID is passed to this Failure.
        val entry = findEntry(achId, achievementsToNotify)
        if (entry != null) {
          result = AchievementResult.Failure(status = code, achievement = entry ,errorMessage = reason)
        }
      } else if (it.__typename == NGPAchievementLockedErrorType.schemaType.name) {
        val achId = it.locked?.achievementName
        val reason = it.locked?.message
        // A locked-error item is reported as ERROR_ARCHIVED_ACHIEVEMENT, with the server's
        // message.
        val code = AchievementErrorCode.ERROR_ARCHIVED_ACHIEVEMENT
        val entry = findEntry(achId, achievementsToNotify)
        if (entry != null) {
          result = AchievementResult.Failure(status = code, achievement = entry, errorMessage = reason)
        }
      }
      // Only the two error branches set result, because successes were already added above.
      if (result != null) {
        effectiveResults.add(result)
      }
    }

    return effectiveResults
  }
}
