package achievements

import android.content.Context
import achievements2.AchievementNetwork
import app.achievements.db.AchievementDatabase2
import app.achievement.logging.AchievementCallback

internal class AchievementRefresher internal constructor() {

    /**
     * Refreshes achievements of the current profile. Does nothing if there is no profile selected.
     */
    suspend fun refreshAchievements(
        currentProfileGuid: String?,
        context: Context,
        databaseManager: AchievementDatabase2,
        achievementNetwork: AchievementNetwork,
        achievementCl: AchievementCallback,
        requestUuid: String
    ) {
        // With no profile, none of the three calls below runs.
        currentProfileGuid ?: // We need an active profile in order to persist achievements.
        return

        // These calls run one after another, each finishing before the next: refresh, then pending
        // unlocks, then sync.
        AchievementsRefresher.refresh(currentProfileGuid, context, databaseManager, achievementNetwork)
        AchievementManager.unlockPending(currentProfileGuid, databaseManager, achievementNetwork, achievementCl)
        AchievementSyncer.syncAchievements(currentProfileGuid, databaseManager, achievementNetwork, achievementCl, requestUuid)
    }
}

/** The one refresher that the achievements agent runs. */
internal object AchievementRefresherHolder {
    val refresher = AchievementRefresher()
}
