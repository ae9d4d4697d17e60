package app.achievement.logging

import app.achievement.AchievementErrorCode
import com.netflix.cl.model.game.AchievementActionType
import com.netflix.mediaclient.Log
import com.netflix.games.progression.achievements.db.AchievementEntry

/** Reports a failed achievement action to the SDK log. */
class AchievementCallback {
    fun log(errorCode: AchievementErrorCode, actionType: AchievementActionType, achievementId: String?, throwable: Throwable?, requestUuid: String?) {
        Log.e("nf_achievement", throwable, "$actionType $achievementId failed: $errorCode (request $requestUuid)")
    }

    /** Reports the stored achievements of a profile that are dropped. */
    fun logDeletedStats(stats: List<AchievementEntry>) {
        if (stats.isNotEmpty()) Log.d("nf_achievement", "deleted ${stats.size} achievements of ${stats.first().profileGuid}")
    }
}
