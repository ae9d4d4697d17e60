/*
 * Unlocks achievements for the current profile, either only in the local database or by marking
 * the entry as awaiting a server unlock, sending an UnlockRequest and writing the server's answer
 * back. unlock is the entry point: it picks the offline path or syncs pending work, stores the
 * updated entry and hands the server results to resolveUnlockResult, which stores, deletes or
 * relocks the entry. Both unlock paths read the current profile GUID at the start and again at the
 * end, and return an interrupted failure if it changed. The companion's unlockPending sends the
 * queued unlocks in batches, apart from any single unlock call.
 */
package achievements

import android.content.Context
import achievements2.AchievementNetwork
import achievements2.AchievementRepositoryImpl
import achievements2.AchievementResult
import achievements2.UnlockRequest
import app.achievement.AchievementErrorCode
import app.achievement.AchievementFailure
import app.achievement.AchievementSuccess
import app.achievement.AchievementSummary
import app.achievement.AchievementUtil
import app.achievement.logging.AchievementCallback
import app.achievements.db.AchievementDatabase2
import app.achievements.db.AchievementDefaults
import com.netflix.games.progression.achievements.Achievement
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.flow.first

/**
 * Its only fields are its collaborators; the methods share state only through the entries they
 * read and write in the database, which ties the offline path, the online path and unlockPending
 * together.
 */
internal class AchievementManager(
    private val context: Context,
    private val userAgent: UserAgent,
    private val databaseManager: AchievementDatabase2,
    private val achievementNetwork: AchievementNetwork
) {

    /**
     * Unlocks the achievement in local storage only: matching entries are marked as awaiting a
     * server unlock.
     *
     * Returns success with the stored achievement, or a failure if the achievement is unknown or
     * the profile changed meanwhile.
     */
    suspend fun unlockOffline(profileGuid: String, achievementRef: String): AchievementSummary {
        Log.debug("nf_achievement_unlock", "unlockOffline $achievementRef")
        // Read before any storage work so that a profile switch during the suspending database
        // calls can be detected at the end.
        val startingGuid = userAgent.getCurrentProfileGuid()
        if (!databaseManager.isInitialized()) {
            return AchievementFailure(AchievementErrorCode.ERROR_UNKNOWN_ACHIEVEMENT, achievementOf(achievementRef))
        }

        val localAchievements = databaseManager.getAchievements(profileGuid, listOf(achievementRef))
        if (localAchievements.isEmpty()) {
            return AchievementFailure(AchievementErrorCode.ERROR_UNKNOWN_ACHIEVEMENT, achievementOf(achievementRef))
        }

        // Only entries whose state permits an offline unlock are rewritten; the others are left
        // untouched.
        val simpleAchievements =
            localAchievements.filter { AchievementDefaults.canUnlockOffline(it.state) }
        val achievements = simpleAchievements.map { simpleAchievement ->
            simpleAchievement.copy(
                state = AchievementDefaults.LOCKED_AWAIT_SERVER_UNLOCK,
                timestamp = AchievementUtil.now()
            )
        }

        // If several entries match, the first one stands for the result; with no rewritable entry
        // the first stored entry is returned unchanged, so repeating an offline unlock still
        // succeeds.
        val achievement =
        if (achievements.isEmpty()) {
            // Nothing to change, return the found local achievement.
            localAchievements.first()
        } else {
            databaseManager.updateAll(achievements)
            achievements.first()
        }

        val result = AchievementSuccess(toAchievement(achievement), null)
        // The update was already stored by this point, so a profile switch changes only what is
        // returned, not what was written.
        if (userAgent.getCurrentProfileGuid() != startingGuid) {
            return AchievementFailure(AchievementErrorCode.ERROR_INTERRUPTED_BY_PROFILE_SWITCH, achievementOf(achievementRef))
        }
        return result
    }

    suspend fun syncPending(profileGuid: String) {
        // first() takes the current count from the flow; any active update for the profile skips
        // the refresh rather than waiting for it.
        if (databaseManager.activeUpdateCount(profileGuid).first() > 0) {
            return
        }
        AchievementsRefresher.refresh(profileGuid, context, databaseManager, achievementNetwork, null)
    }

    suspend fun unlock(achievementId: String, offline: Boolean, requestUuid: String): AchievementSummary {
        // A null GUID means no profile is selected; the elvis return ends the call before anything
        // is read from storage.
        val startingGuid = userAgent.getCurrentProfileGuid()
            ?: return AchievementFailure(
                AchievementErrorCode.ERROR_USER_PROFILE_NOT_SELECTED,
                achievementOf(achievementId),
                null
            )
        if (offline) {
            return unlockOffline(startingGuid, achievementId)
        }

        // Read again after the offline branch; the final interruption check compares against this
        // value, not startingGuid.
        val profileGuid = userAgent.getCurrentProfileGuid()
        // sync achievements with the server first
        syncPending(startingGuid)

        var localAchievements = databaseManager.getAchievements(startingGuid, listOf(achievementId))
        if (localAchievements.isEmpty()) {
            return AchievementFailure(AchievementErrorCode.ERROR_UNKNOWN_ACHIEVEMENT, achievementOf(achievementId))
        }
        val localAchievement = localAchievements[0]
        val newAchievement: AchievementEntry

        // Three cases: a state needing no unlock returns success at once without a write, a
        // pending state is reused as it is, and any other state is reset to awaiting a server
        // unlock with its timestamp cleared.
        if (AchievementDefaults.needsNoUnlock(localAchievement.state)) {
            // No server call needed.
            val result = AchievementSuccess(toAchievement(localAchievement), null)

            return result
        } else if (AchievementDefaults.isPendingUnlock(localAchievement.state)) {
            // Keep the entry as it is.
            newAchievement = localAchievement
        } else {
            // Set it to pending unlock so the server can be asked.
            newAchievement = localAchievement.copy(
                timestamp = null,
                state = AchievementDefaults.LOCKED_AWAIT_SERVER_UNLOCK
            )
        }

        // Stored before the request, so the entry is marked as awaiting a server unlock while the
        // request runs; resolveUnlockResult may then overwrite or delete it.
        databaseManager.update(newAchievement)

        // Call the server.
        val entries = listOf(newAchievement)
        // The cast throws ClassCastException for any other AchievementNetwork implementation.
        val network = achievementNetwork as AchievementRepositoryImpl
        val repository = network.repository
        // Without a repository no request is sent; each entry gets a platform-not-initialized
        // failure, which resolveUnlockResult treats like any other failure and stores the entry as
        // locked.
        val serverResult: List<AchievementResult> = if (repository == null) {
            val results = ArrayList<AchievementResult>()
            entries.map { entry ->
                results.add(AchievementResult.Failure(AchievementErrorCode.ERROR_PLATFORM_NOT_INITIALIZED, entry))
            }
            results
        } else {
            UnlockRequest(
                startingGuid,
                entries,
                repository,
                network.achievementCl,
                requestUuid
            ).execute()
        }

        // Database writes made here happen before the profile check below, so they stay even when
        // the result is replaced by an interrupted failure.
        val result = resolveUnlockResult(serverResult, startingGuid, newAchievement)

        // The results of a server call is no longer interesting after a profile switch.
        if (userAgent.getCurrentProfileGuid() != profileGuid) {
            return AchievementFailure(
                AchievementErrorCode.ERROR_INTERRUPTED_BY_PROFILE_SWITCH,
                achievementOf(achievementId),
                null
            )
        }
        return result
    }

    suspend fun resolveUnlockResult(
        serverResult: List<AchievementResult>,
        startingGuid: String,
        newAchievement: AchievementEntry
    ): AchievementSummary {
        // Only the first result is read, since unlock sends a single entry.
        return if (serverResult.isEmpty()) {
            // no result for the achievement
            AchievementFailure(AchievementErrorCode.ERROR_UNKNOWN_ACHIEVEMENT, achievementOf(newAchievement.id))
        } else {
            val achievementResult = serverResult.first()

            if (achievementResult.status == AchievementErrorCode.OK) {
                // If the server responded with success, we need to update the db and return the result.
                val achievement = achievementResult.achievement
                // A success must carry the server's entry: it replaces the stored one and
                // notifyUnlocked is called for the starting profile. Without an entry, a failure
                // is returned whose status is OK.
                if (null != achievement) {
                    databaseManager.update(achievement)
                    databaseManager.notifyUnlocked(startingGuid)
                    return AchievementSuccess(toAchievement(achievement), achievementResult.traceId)
                }
                // we don't allow success answer with null achievement
                return AchievementFailure(
                    achievementResult.status,
                    achievementOf(newAchievement.id),
                    achievementResult.traceId
                )
            } else if (achievementResult.status == AchievementErrorCode.ERROR_UNKNOWN_ACHIEVEMENT ||
                achievementResult.status ==
                AchievementErrorCode.ERROR_ARCHIVED_ACHIEVEMENT
            ) {
                // Delete achievements the server does not know anymore.
                val id = achievementResult.achievement?.id
                // The id comes from the server's entry, not from newAchievement; with no entry in
                // the result nothing is deleted.
                if (null != id) {
                    databaseManager.delete(
                        startingGuid,
                        id
                    )
                }
            } else {
                // Set the state to locked for any other failure.
                databaseManager.update(
                    newAchievement.copy(
                        timestamp = AchievementUtil.now(),
                        state = AchievementDefaults.LOCKED
                    )
                )
            }

            // Unknown, archived and other failures all end here, carrying the server status and
            // trace id.
            AchievementFailure(achievementResult.status, achievementOf(newAchievement.id), achievementResult.traceId)
        }
    }

    /**
     * Keeps only the id and whether the state counts as unlocked; the timestamp is not passed on.
     */
    private fun toAchievement(entry: AchievementEntry): Achievement =
        Achievement(entry.id, AchievementDefaults.isUnlocked(entry.state))

    companion object {
        /** Sends the profile's unlocks queued offline, ten a request: sent ones are stored unlocked, unknown ones dropped, the others stay queued with one more try counted. */
        suspend fun unlockPending(profileGuid: String, databaseManager: AchievementDatabase2, achievementNetwork: AchievementNetwork, achievementCl: AchievementCallback) {
            // With no repository the whole queue is left as it is and no retry count changes.
            val repository = (achievementNetwork as AchievementRepositoryImpl).repository ?: return
            // chunked(10) splits, for example, 23 pending entries into batches of 10, 10 and 3,
            // each sent with a freshly generated request id.
            for (batch in databaseManager.getUnlockPendingEntries(profileGuid).chunked(10)) {
                val results = UnlockRequest(profileGuid, batch, repository, achievementCl, AchievementUtil.generateId()).execute()
                // Starts as the full batch; only entries whose result is OK, unknown or archived
                // are removed by name, so entries with no result, a result without an entry or
                // another status stay here.
                val retry = batch.toMutableList()
                for (result in results) {
                    val entry = result.achievement ?: continue
                    when (result.status) {
                        AchievementErrorCode.OK -> databaseManager.update(entry)
                        AchievementErrorCode.ERROR_UNKNOWN_ACHIEVEMENT, AchievementErrorCode.ERROR_ARCHIVED_ACHIEVEMENT -> databaseManager.delete(profileGuid, entry.name)
                        else -> continue
                    }
                    retry.removeAll { it.name == entry.name }
                }
                // notifyUnlocked runs once per batch when at least one entry was stored or
                // deleted; the retry count is then raised for what remains, even if that list is
                // empty.
                if (retry.size < batch.size) databaseManager.notifyUnlocked(profileGuid)
                databaseManager.incrementUnlockRetryCount(profileGuid, retry)
            }
        }
    }
}
