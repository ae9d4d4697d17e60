package app.achievements.db

import com.netflix.games.progression.achievements.db.AchievementEntry
import kotlinx.coroutines.flow.Flow

/**
 * Get achievements by ids.
 */
internal class AchievementsByIdsFlow(
    private val key: String,
    private val ids: List<Int>
) {
    /**
     * Returns the flow of achievements for [key] and [ids] from [dao].
     */
    suspend operator fun invoke(
        dao: AchievementDao
    ): Flow<List<AchievementEntry>> = dao.getAchievementsFlow(
        profileGuid = key,
        states = ids
    )
}
