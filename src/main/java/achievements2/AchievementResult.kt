package achievements2

import app.achievement.AchievementErrorCode
import com.netflix.games.progression.achievements.db.AchievementEntry

/** Represents the result of an operation that might succeed with achievement data or fail with an error code. */
sealed interface AchievementResult {
  val status: AchievementErrorCode
  val achievement: AchievementEntry?
  val traceId: String?

  /**
   * Successful result carrying the achievement; the status is always OK
   */
  data class Success(override val achievement: AchievementEntry, override val traceId: String?) : AchievementResult {
    // Status sits outside the constructor, so data-class equality ignores it; it is OK for every
    // Success.
    override val status: AchievementErrorCode = AchievementErrorCode.OK
  }

  /**
   * The Failure class is used when the result is an error
   */
  data class Failure(
      override val status: AchievementErrorCode,
      override val achievement: AchievementEntry? = null,
      private val errorMessage: String? = null,
      override val traceId: String? = null,
  ) : AchievementResult
}
