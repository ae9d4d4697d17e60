/*
 * Unlock success holding the achievement name, an idempotent key and an untyped, non-null
 * unlockedAt.
 */
package app.graphql.models

data class AchievementUnlock(val achievementName: String, val idempotentKey: String, val unlockedAt: Any)
