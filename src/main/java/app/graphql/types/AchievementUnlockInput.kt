package app.graphql.types

import kotlin.String

/** An input object, with the fields its adapter writes. */
data class AchievementUnlockInput(
  val achievementName: String,
  val idempotentKey: String,
)
