/*
 * Fetches a profile's achievements through the repository behind the given network and, on
 * success, prunes the local database against the fetched list. An unavailable network or a null
 * profile yields null at once. Otherwise the caller gets the fetch result's trace ID, whether the
 * fetch succeeded or not.
 */
package achievements

import android.content.Context
import achievements2.AchievementListResult
import achievements2.AchievementNetwork
import achievements2.AchievementRepositoryImpl
import achievements2.RequestAchievements
import app.achievement.AchievementErrorCode
import app.achievement.AchievementUtil
import app.achievements.db.AchievementDatabase2
import com.netflix.mediaclient.Log

/**
 * Refreshes the achievement cache and returns the trace ID of the request, if present.
 */
internal object AchievementsRefresher {

    suspend fun refresh(
        profileGuid: String?,
        context: Context,
        databaseManager: AchievementDatabase2,
        achievementNetwork: AchievementNetwork,
        requestUuid: String? = null,
    ): String? {
        if (AchievementUtil.isNetworkUnavailable(context)) {
            return null
        }
        Log.a(TAG, "refreshAchievements")

        val refreshResult =
            profileGuid?.let {
                // This cast throws ClassCastException if the network is any other implementation.
                val network = achievementNetwork as AchievementRepositoryImpl
                val repository = network.repository
                // A missing repository becomes a failure result with an empty list, so the prune
                // below is skipped.
                if (repository == null) {
                    AchievementListResult.ListFailure(
                        AchievementErrorCode.ERROR_PLATFORM_NOT_INITIALIZED,
                        emptyList(),
                    )
                } else {
                    RequestAchievements(
                        profileGuid,
                        repository,
                        network.achievementCl,
                        requestUuid,
                    ).fetchAchievements()
                }
            }

        // Only an OK status prunes; any failure leaves the cached achievements as they were.
        if (refreshResult?.status == AchievementErrorCode.OK) {
            refreshResult?.achievements?.let { databaseManager.prune(it) }
        }

        // Null when profileGuid was null; otherwise the trace ID, which failed results carry too.
        return refreshResult?.traceId
    }

    private const val TAG = "nf_achievements_operationGet"
}
