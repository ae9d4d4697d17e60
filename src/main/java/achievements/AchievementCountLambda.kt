/*
 * Wraps a suspend call that builds an AchievementCount from total and unlocked counts.
 */
package achievements

import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount

private class AchievementCountLambda {

    suspend fun createCount(totalAchievements: Int, unlockedAchievements: Int) = AchievementCount(totalAchievements, unlockedAchievements)
}
