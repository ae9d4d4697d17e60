/*
 * Pairs an achievement entry with an optional trace id.
 */
package achievements

import com.netflix.games.progression.achievements.db.AchievementEntry

internal data class AchievementEntryWithTraceId(
    val entry: AchievementEntry,
    val traceId: String?,
)
