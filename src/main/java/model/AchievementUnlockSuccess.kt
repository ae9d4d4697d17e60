package model

/** How an achievement unlock is shown. */
data class AchievementUnlockSuccess(
    val enabled: Boolean?,
    val visible: Boolean?,
    val active: Boolean?,
    val items: List<String>?,
)
