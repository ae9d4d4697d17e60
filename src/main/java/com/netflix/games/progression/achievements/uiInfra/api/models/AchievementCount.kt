package com.netflix.games.progression.achievements.uiInfra.api.models

/** The menu's achievement count: unlocked of total, for the current profile. */
data class AchievementCount(val unlocked: Int, val total: Int)
