/*
 * Serves achievement data for the current user profile by triggering a refresh through
 * AchievementsRefresher and then reading the local database. fetchAchievements does a one-shot
 * refresh and read, and returns a ProgressSummary. observeCounts and observeFiltered start a
 * background refresh and return database flows, which emit again as that refresh writes new rows.
 * The profile guid is read from userAgent on each call, and with no profile a call returns a
 * failure, zero counts or an empty list without touching the database.
 */
package achievements

import android.content.Context
import app.achievement.AchievementErrorCode
import app.achievement.AchievementFailure
import app.achievement.ProgressSummary
import app.achievement.AchievementSuccess
import app.achievements.db.AchievementDatabase2
import app.achievements.db.AchievementDefaults
import achievements.filter.AchievementFilter
import achievements2.AchievementNetwork
import com.netflix.games.progression.achievements.Achievement
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

class AchievementRepository(
    internal val context: Context,
    private val userAgent: UserAgent?,
    internal val databaseManager: AchievementDatabase2,
    internal val achievementNetwork: AchievementNetwork,
) : AchievementsRepo {

    override fun observeAchievementCount() = observeCounts()

    @Suppress("ReturnCount")
    suspend fun fetchAchievements(
        type: String?,
        forceRefresh: Boolean,
    ): ProgressSummary {
        val achievementList = mutableListOf<Achievement>()
        // With no selected profile the method returns before touching the database or network.
        val profileGuid = userAgent?.currentProfileGuid
            ?: return AchievementFailure(AchievementErrorCode.ERROR_USER_PROFILE_NOT_SELECTED)
        // Captured before the refresh so a profile switch during the suspending calls below can be
        // detected.
        val startingProfileGuid = userAgent?.currentProfileGuid
        // With forceRefresh and zero stored achievements for the profile, the call ends with
        // ERROR_NETWORK before any refresh is attempted.
        if (forceRefresh) {
            val achievementCount = databaseManager.observeTotalCount(profileGuid).first()
            if (achievementCount <= 0) {
                return AchievementFailure(AchievementErrorCode.ERROR_NETWORK)
            }
        }
        // The trace id from the refresh is attached to both the success and the failure results.
        val traceId = AchievementsRefresher.refresh(
            profileGuid,
            context,
            databaseManager,
            achievementNetwork,
            type,
        )
        // Each database entry becomes an Achievement whose status is mapped from its stored state.
        databaseManager.getAchievements(profileGuid)
            .forEach { entry ->
                achievementList.add(
                    Achievement(
                        entry.id,
                        AchievementDefaults.toStatus(entry.state)
                    )
                )
            }
        // Runs after the list is built, so marking entries as seen cannot change what this call
        // returns.
        databaseManager.markAchievementsSeen(profileGuid)
        val profileGuidAfterFetch = userAgent?.currentProfileGuid
        // Returns a failure if the profile changed while the method was suspended, even though the
        // list was already built.
        return if (profileGuidAfterFetch != startingProfileGuid) {
            AchievementFailure(
                AchievementErrorCode.ERROR_INTERRUPTED_BY_PROFILE_SWITCH,
                traceId
            )
        } else {
            AchievementSuccess(
                achievementList,
                traceId
            )
        }
    }

    /**
     * Example: with 3 unlocked and 10 total stored rows the flow emits AchievementCount(3, 10).
     */
    fun observeCounts(): Flow<AchievementCount> {
        val profileGuid = userAgent?.currentProfileGuid
        return if (profileGuid != null) {
            // Refreshes in the background; the returned flow observes the database.
            CoroutineScope(Dispatchers.IO).launch {
                AchievementsRefresher.refresh(
                    profileGuid,
                    context,
                    databaseManager,
                    achievementNetwork,
                )
            }
            // combine emits only after both count flows have emitted, and then again whenever
            // either of them changes.
            combine(
                flow = databaseManager.observeUnlockedCount(profileGuid),
                flow2 = databaseManager.observeTotalCount(profileGuid),
                transform = { unlockedCount, totalCount -> AchievementCount(unlockedCount, totalCount) },
            )
        } else {
            // With no profile a single fixed zero count is emitted.
            flowOf(AchievementCount(0, 0))
        }
    }

    /**
     * Returns stored entries for the current profile that match the filter, while a refresh runs
     * alongside.
     */
    fun observeFiltered(filter: AchievementFilter): Flow<List<AchievementEntry>> {
        val profileGuid = userAgent?.currentProfileGuid
        return if (profileGuid != null) {
            // Refreshes in the background; the returned flow observes the database.
            CoroutineScope(Dispatchers.IO).launch {
                AchievementsRefresher.refresh(
                    profileGuid,
                    context,
                    databaseManager,
                    achievementNetwork,
                )
            }
            // This returns the database flow at once and does not wait for the refresh launched
            // above.
            return databaseManager.observeAchievements(
                profileGuid,
                filter,
            )
        } else {
            flowOf(emptyList())
        }
    }
}
