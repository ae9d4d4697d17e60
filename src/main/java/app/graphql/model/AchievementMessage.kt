/*
 * Holds an achievement name with an optional message; AchievementResult and
 * AchievementMarkAsReadResult both use it for an error case.
 */
package app.graphql.model

data class AchievementMessage(val achievementName: String, val message: String?)
