package app.graphql.models

import app.graphql.model.AchievementResult

data class AchievementUnlockValue(val achievements: List<AchievementResult>)
