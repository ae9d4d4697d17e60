package app.userinit

import app.achievement.AchievementUiAgentImpl

/** The agent registered as "GameFeaturesAgent" that holds the game's features: the SDK's AppAgent. */
interface GameFeaturesAgent {
    val features: Any?
    val achievementUiAgent: AchievementUiAgentImpl?
}
