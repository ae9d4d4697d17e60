/*
 * Holds one stored achievement of one profile, with nullable texts, icon URLs and timestamps, and
 * the retry counts, threshold and sort order that the table declares NOT NULL.
 */
package com.netflix.games.progression.achievements.db

import app.achievements.db.AchievementCategory
import app.achievements.db.AchievementDefaults

/** One achievement of one profile (row of achievement_table; key profile_guid + name). */
data class AchievementEntry(
    val profileGuid: String,
    val name: String,
    val title: String?,
    val lockedDescription: String?,
    val unlockedDescription: String?,
    val lockedIconUrl: String?,
    val unlockedIconUrl: String?,
    val timestamp: Long?,
    val notificationTimestamp: Long?,
    val remoteCreateTimestamp: Long?,
    val achievementType: AchievementCategory,
    val statName: String?,
    val statThresholdValue: Long,
    val state: AchievementDefaults,
    val awaitUnlockRetryCount: Int,
    val awaitNotifyRetryCount: Int,
    val lockedSortOrder: Int,
) {
    /**
     * id and status are aliases of name and state, not columns of their own.
     */
    val id: String get() = name
    val status: AchievementDefaults get() = state
}
