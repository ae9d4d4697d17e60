/*
 * Fetches the profile's full achievement list with a single GraphQL query and converts each
 * returned item into a local AchievementEntry. fetchAchievements checks for a profile, runs the
 * query and hands the list and response trace ID to the toResult extension. Apollo failures are
 * logged and become a ListFailure. toResult derives the locked, hidden and read flags and the
 * timestamps from each item's status variant, parses RFC 3339 strings through AchievementUtil, and
 * wraps every entry in a ListSuccess.
 */
package achievements2

import achievements2.AchievementListResult.ListFailure
import achievements2.AchievementListResult.ListSuccess
import app.achievement.AchievementErrorCode
import app.achievement.AchievementUtil
import app.achievement.logging.AchievementCallback
import app.achievements.db.AchievementCategory
import app.achievements.db.AchievementDefaults
import app.graphql.operations.AchievementListItem
import app.graphql.operations.AchievementListQuery
import app.graphql.types.AchievementLockedType
import app.graphql.types.NGPAchievementUnlockedType
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.cl.model.game.AchievementActionType
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import graphql.artwork.extractTraceId

/**
 * Fetches all possible achievements for the current profile.
 */
class RequestAchievements internal constructor(
  private val profileId: String?,
  private val graphQLRepository: GraphQLRepository,
  private val achievementCl: AchievementCallback,
  private val requestUuid: String?,
) {

  /**
   * A null profile gives ERROR_USER_PROFILE_NOT_SELECTED without logging or a request.
   */
  suspend fun fetchAchievements(): AchievementListResult {
    if (profileId == null) {
      return ListFailure(AchievementErrorCode.ERROR_USER_PROFILE_NOT_SELECTED)
    }
    val query = AchievementListQuery()
    return try {
      // This uses the plain execute call rather than the priority variant used for read receipts.
      val response = graphQLRepository.execute(query, profileId, requestUuid)
      val achievements = response.data?.achievements
      val uuid = extractTraceId(response)
      // The response trace ID is passed in as toResult's requestUuid parameter, so ListSuccess
      // carries that ID and not this class's requestUuid.
      achievements.toResult(profileId, uuid)
    } catch (e: ApolloException) {
      // The mapping is the same as for read receipts: network exceptions give ERROR_NETWORK, other
      // Apollo exceptions give ERROR_INTERNAL, and anything else propagates.
      val isNetworkException = e is ApolloNetworkException
      val errorCode = if (isNetworkException) {
        AchievementErrorCode.ERROR_NETWORK
      } else {
        AchievementErrorCode.ERROR_INTERNAL
      }
      achievementCl.log(
        errorCode = errorCode,
        actionType = AchievementActionType.listAchievements,
        achievementId = null,
        throwable = e,
        requestUuid = requestUuid,
      )
      ListFailure(errorCode)
    }
  }

  private fun List<AchievementListItem>?.toResult(
    profileId: String,
    requestUuid: String?,
  ): AchievementListResult {
    // A null or empty list gives ERROR_UNAVAILABLE, and this failure carries no trace ID.
    if (isNullOrEmpty()) {
      return ListFailure(AchievementErrorCode.ERROR_UNAVAILABLE)
    } else {
      // Indexing [0] depends on the empty check above.
      Log.d(
        "nf_achievements_RequestAchievements",
        "got achievements from server count: ${this.size}, ${this[0].achievement}"
      )
    }
    // Despite its name, this list holds every item, locked or unlocked, and is sized to the reply.
    val unlockedAchievements = ArrayList<AchievementEntry>(this.size)
    this.forEach {
      val achievement = it.achievement
      val type = achievement.status.statusDetails.type
      val isUnlockedAchievement = type == NGPAchievementUnlockedType.schemaType.name
      // The defaults describe a locked, visible, unread achievement with zero timestamps, and only
      // the branches below change them.
      var unlockedAt = 0L
      var markedReadAt = 0L
      var hidden = false
      var isMarkedAsRead = false
      var isLocked = true
      if (isUnlockedAchievement) {
        isLocked = false
        // Each timestamp is parsed only when present and otherwise stays 0; a present markedReadAt
        // also sets isMarkedAsRead.
        val unlockedType = it.achievement.status.statusDetails.unlocked
        if (unlockedType?.unlockedAt != null) {
          unlockedAt = AchievementUtil.parseRfc3339(
            rfc3339DateTime = unlockedType.unlockedAt.toString(),
            action = AchievementActionType.listAchievements,
            achievementName = it.achievement.id,
            achievementCl = achievementCl
          )
        }
        if (unlockedType?.markedReadAt != null) {
          isMarkedAsRead = true
          markedReadAt = AchievementUtil.parseRfc3339(
            rfc3339DateTime = unlockedType.markedReadAt.toString(),
            action = AchievementActionType.listAchievements,
            achievementName = it.achievement.id,
            achievementCl = achievementCl
          )
        }
      } else {
        // hidden is taken from the flag only for the locked type; any other non-unlocked type
        // keeps hidden false.
        val flag = it.achievement.status.statusDetails.flag
        if (type == AchievementLockedType.type.name && flag != null) {
          hidden = flag.value
        }
      }
      // notifiedAt comes from the content's updatedAt and is 0 when that is absent.
      val notifiedAt = if (achievement.content?.details?.updatedAt != null) {
        AchievementUtil.parseRfc3339(
          it.achievement.content?.details?.updatedAt.toString(),
          AchievementActionType.listAchievements,
          it.achievement.id,
          achievementCl
        )
      } else {
        0L
      }
      val xp = achievement.content?.details?.points ?: 0
      // The arguments are positional. Progress values become strings, or null when missing, and
      // the category is always GOAL_BASED. The state comes from fromFlags(hidden, isLocked,
      // isMarkedAsRead); for example, an unlocked item with markedReadAt gives fromFlags(false,
      // false, true).
      val achievementEntry = AchievementEntry(
        profileId,
        it.achievement.id,
        it.achievement.content?.details?.name,
        it.achievement.content?.details?.description,
        it.achievement.content?.details?.iconUrl,
        it.achievement.content?.details?.progressCurrent?.toString(),
        it.achievement.content?.details?.progressTotal?.toString(),
        unlockedAt,
        markedReadAt,
        notifiedAt,
        AchievementCategory.GOAL_BASED,
        null,
        0L,
        AchievementDefaults.fromFlags(hidden, isLocked, isMarkedAsRead),
        0,
        0,
        xp,
      )
      unlockedAchievements.add(achievementEntry)
    }
    return ListSuccess(unlockedAchievements, requestUuid)
  }
}
