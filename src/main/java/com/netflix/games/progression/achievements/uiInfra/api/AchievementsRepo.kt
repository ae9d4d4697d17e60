package com.netflix.games.progression.achievements.uiInfra.api

import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import kotlinx.coroutines.flow.Flow

/** The achievements data that the menu shows; implemented by achievements.AchievementRepository. */
interface AchievementsRepo {
    fun observeAchievementCount(): Flow<AchievementCount>
}
