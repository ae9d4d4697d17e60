package app.achievements.db

/**
 * Stored state of an achievement row; the ordinal is the stored int (3 = awaiting server unlock,
 * 4 = unlocked awaiting the player's notification, 5 = awaiting the server's read receipt, as the
 * DAO queries use them). Names other than those the code uses are inferred.
 */
enum class AchievementDefaults {
    LOCKED_HIDDEN, LOCKED, UNLOCKED, LOCKED_AWAIT_SERVER_UNLOCK, UNLOCKED_AWAIT_NOTIFY, UNLOCKED_AWAIT_SERVER_NOTIFY, UNLOCKED_NOTIFIED;

    companion object {
        fun isUnlocked(state: AchievementDefaults) = state.ordinal >= UNLOCKED_AWAIT_NOTIFY.ordinal || state == UNLOCKED
        fun isPendingUnlock(state: AchievementDefaults) = state == LOCKED_AWAIT_SERVER_UNLOCK
        fun needsNoUnlock(state: AchievementDefaults) = isUnlocked(state)
        fun canUnlockOffline(state: AchievementDefaults) = state == LOCKED_HIDDEN || state == LOCKED
        fun toStatus(state: AchievementDefaults) = isUnlocked(state)
        fun fromFlags(hidden: Boolean, isLocked: Boolean, isMarkedAsRead: Boolean) = when {
            isLocked -> if (hidden) LOCKED_HIDDEN else LOCKED
            isMarkedAsRead -> UNLOCKED_NOTIFIED
            else -> UNLOCKED_AWAIT_NOTIFY
        }
    }
}

/** Kind of achievement (achievement_type column, stored by ordinal). */
enum class AchievementCategory { GOAL_BASED, STAT_BASED }

/** The state lists the DAO's ordering and counting queries use by default. */
object AchievementState {
    val defaultLists = Lists(
        unlockingStates = listOf(AchievementDefaults.UNLOCKED, AchievementDefaults.UNLOCKED_AWAIT_NOTIFY, AchievementDefaults.UNLOCKED_AWAIT_SERVER_NOTIFY, AchievementDefaults.UNLOCKED_NOTIFIED).map { it.ordinal },
        lockedStates = listOf(AchievementDefaults.LOCKED, AchievementDefaults.LOCKED_AWAIT_SERVER_UNLOCK).map { it.ordinal },
    )

    class Lists(val unlockingStates: List<Int>, val lockedStates: List<Int>)
}
