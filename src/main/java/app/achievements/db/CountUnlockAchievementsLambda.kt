/*
 * Holds a profile guid, then returns its count Flow when invoked with a DAO.
 */
package app.achievements.db

class CountUnlockAchievementsLambda(private val profileGuid: String) {
    suspend operator fun invoke(dao: AchievementDao) = dao.countUnlockAchievementsFlow(profileGuid)
}
