package app.achievements.db

import com.netflix.games.progression.achievements.db.AchievementEntry
import kotlinx.coroutines.flow.Flow

/**
 * Flow of achievements for a key.
 */
internal class AchievementsForKeyFlow(private val key: String) {

    /**
     * Returns the flow of achievements for [key] from [dao].
     */
    suspend operator fun invoke(
        dao: AchievementDao
    ): Flow<List<AchievementEntry>> = dao.getNotifyAchievementsFlow(
        profileGuid = key
    )
}
