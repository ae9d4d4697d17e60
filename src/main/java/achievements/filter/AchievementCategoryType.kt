package achievements.filter

import app.achievements.db.AchievementDefaults

/** A group of the achievements list, by the stored states it shows. */
enum class AchievementCategoryType(val states: List<AchievementDefaults>) {
    UNLOCKED(listOf(AchievementDefaults.UNLOCKED, AchievementDefaults.UNLOCKED_AWAIT_NOTIFY, AchievementDefaults.UNLOCKED_AWAIT_SERVER_NOTIFY, AchievementDefaults.UNLOCKED_NOTIFIED)),
    LOCKED(listOf(AchievementDefaults.LOCKED, AchievementDefaults.LOCKED_AWAIT_SERVER_UNLOCK)),
}
