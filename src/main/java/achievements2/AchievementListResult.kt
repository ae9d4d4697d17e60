package achievements2

import app.achievement.AchievementErrorCode
import com.netflix.games.progression.achievements.db.AchievementEntry

/**
 * Represents the result of an operation that might succeed with a list of achievements or fail with an error code.
 */
sealed interface AchievementListResult {
  val status: AchievementErrorCode
  val achievements: List<AchievementEntry>?
  val traceId: String?

  /**
   * Successful result carrying the achievement list; the status is always OK
   */
  data class ListSuccess(override val achievements: List<AchievementEntry>?, override val traceId: String?) : AchievementListResult {
    override val status: AchievementErrorCode = AchievementErrorCode.OK

    // The printed name is "Success", not the class name; ListSuccess and ListFailure stay
    // distinguishable through the "Failure" prefix.
    override fun toString(): String =
      "Success(achievements=$achievements, traceId=$traceId)"
  }

  /**
   * Failed result with the error status and any achievements that are available
   */
  data class ListFailure(
      override val status: AchievementErrorCode,
      override val achievements: List<AchievementEntry>? = null,
      override val traceId: String? = null,
  ) : AchievementListResult {
    override fun toString(): String =
      "Failure(status=$status, achievements=$achievements, traceId=$traceId)"
  }
}
