package app.achievement.logging

import app.achievement.AchievementErrorCode
import com.netflix.cl.model.game.AchievementActionType
import com.netflix.mediaclient.Log

/** Reports a failed achievement action to the SDK log. */
class AchievementCallback {
    fun log(errorCode: AchievementErrorCode, actionType: AchievementActionType, achievementId: String?, throwable: Throwable?, requestUuid: String?) {
        Log.e("nf_achievement", throwable, "$actionType $achievementId failed: $errorCode (request $requestUuid)")
    }
}
