/*
 * Puts each read-receipt result into one of three lists the caller owns: status OK goes to
 * success, an unknown or archived achievement goes to unknown, and any other status goes to retry.
 * Each entry is paired with the result's trace id.
 */
package achievements

import achievements2.AchievementResult
import app.achievement.AchievementErrorCode

/** Sorts a read receipt's result: sent, unknown to the server (to delete) or to retry. */
internal object NotifyResultClassifier {
    fun classify(
        result: AchievementResult,
        success: MutableList<AchievementEntryWithTraceId>,
        unknown: MutableList<AchievementEntryWithTraceId>,
        retry: MutableList<AchievementEntryWithTraceId>,
    ) {
        // A result that carries no achievement is dropped and lands in no list.
        val entry = result.achievement ?: return
        val target = when (result.status) {
            AchievementErrorCode.OK -> success
            AchievementErrorCode.ERROR_UNKNOWN_ACHIEVEMENT, AchievementErrorCode.ERROR_ARCHIVED_ACHIEVEMENT -> unknown
            else -> retry
        }
        target += AchievementEntryWithTraceId(entry, result.traceId)
    }
}
