/*
 * Keeps the local achievement database in step with the server for the current profile.
 * refreshAchievements pulls fresh data through AchievementsRefresher and returns the stored
 * entries. syncPendingUnlocks first re-marks locally unlocked entries as awaiting server
 * notification and then passes the sync to AchievementSyncer. Each method reads the profile guid
 * again and does nothing when no profile is selected.
 */
package achievements

import android.content.Context
import app.achievement.logging.AchievementCallback as AchievementClLogger
import app.achievement.logging.AchievementCallback as AchievementClLoggerImpl
import achievements2.AchievementNetwork
import achievements2.AchievementRepositoryImpl as AchievementNetworkImpl
import app.achievement.AchievementUtil
import app.achievements.db.AchievementDatabase2
import app.achievements.db.AchievementDefaults
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.mediaclient.service.user.UserAgent

class AchievementSync(
    private val context: Context,
    private val userAgent: UserAgent?,
    private val databaseManager: AchievementDatabase2,
    achievementNetwork: AchievementNetworkImpl,
    achievementCl: AchievementClLoggerImpl,
) {

    /**
     * The constructor takes the concrete network type, but the rest of the class only uses it
     * through the AchievementNetwork interface.
     */
    private val achievementNetwork: AchievementNetwork = achievementNetwork

    private val clLogger: AchievementClLogger = achievementCl

    suspend fun refreshAchievements(): List<AchievementEntry> {
        // With no selected profile this returns an empty list and makes no network call.
        val profileGuid = userAgent?.currentProfileGuid ?: return emptyList()
        AchievementsRefresher.refresh(
            profileGuid,
            context,
            databaseManager,
            achievementNetwork,
        )
        return databaseManager.getAchievements(profileGuid)
    }

    suspend fun syncPendingUnlocks(
        pendingPublish: ArrayList<AchievementEntry>?,
        type: String?,
        forceFailure: Boolean,
    ) {
        // Looks up the pending entries by name, with a null list treated as empty, and keeps only
        // those in an unlocked state. It moves them to UNLOCKED_AWAIT_SERVER_NOTIFY with a fresh
        // timestamp and writes them back. Nothing is written when no profile is selected or the
        // lookup returns null.
        userAgent?.currentProfileGuid?.let { profileGuidN ->
            databaseManager
                .getAchievements(profileGuidN, pendingPublish.orEmpty().map { it.name })
                ?.filter { entry ->
                    AchievementDefaults
                        .isUnlocked(entry.state)
                }
                ?.map { entry ->
                    entry.copy(
                        state = AchievementDefaults.UNLOCKED_AWAIT_SERVER_NOTIFY,
                        timestamp = AchievementUtil.now(),
                    )
                }
        }?.let { updatedAchievements -> databaseManager.updateAll(updatedAchievements) }
        // The local re-marking above has already been saved, so with forceFailure entries stay
        // waiting for server notification and no sync is attempted.
        if (forceFailure) {
            return
        }
        val profileGuid = userAgent?.currentProfileGuid
        if (profileGuid != null) {
            // When type is null, a new id from AchievementUtil.generateId() is passed in its
            // place.
            AchievementSyncer.syncAchievements(
                profileGuid,
                databaseManager,
                achievementNetwork,
                clLogger,
                type ?: AchievementUtil.generateId(),
            )
        }
    }

}
