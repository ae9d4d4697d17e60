/*
 * Holds an achievement name with an optional message; AchievementResult uses it for its
 * unknownError.
 */
package app.graphql.model

data class Achievement3(val achievementName: String, val message: String?)
