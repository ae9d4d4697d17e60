package app.achievements.db

import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow body that emits the achievement DAO of the database.
 */
internal class EmitAchievementsLambda(
    private val owner: AchievementDatabase2
) {
    /**
     * Opens the database and emits its achievement DAO.
     */
    suspend fun invoke(
        collector: FlowCollector<AchievementDao>
    ) {
        val database = owner.getDatabase()
        // Each collection emits exactly one DAO, after the database has been obtained.
        collector.emit(database.achievementDao())
    }
}
