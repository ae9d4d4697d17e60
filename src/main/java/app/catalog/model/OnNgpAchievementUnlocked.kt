/*
 * Holds a required unlockedAt and an optional markedReadAt; toString prints its own label.
 */
package app.catalog.model

data class OnNgpAchievementUnlocked(
  val unlockedAt: Any,
  val markedReadAt: Any?,
) {
  override fun toString(): String =
      "OnNGPAchievement_Unlocked(unlockedAt=$unlockedAt, markedReadAt=$markedReadAt)"
}
