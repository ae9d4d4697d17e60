/*
 * Suspend reads and writes of achievement rows, each scoped to one profile guid and, for single
 * rows, to an achievement name.
 */
package app.achievements.db

import com.netflix.games.progression.achievements.db.AchievementEntry

/** Room access to achievement_table; implemented by [AchievementDaoImpl]. */
interface AchievementDao {
    suspend fun insertAll(achievements: Array<AchievementEntry>)
    /**
     * Null when no row matches.
     */
    suspend fun getAchievement(profileGuid: String, name: String): AchievementEntry?
    suspend fun getAchievements(profileGuid: String): List<AchievementEntry>
    suspend fun getAchievementNames(profileGuid: String): List<String>
    suspend fun deleteAchievement(profileGuid: String, name: String)
}
