package achievements

import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.mobile.AchievementReadReceipt
import com.netflix.cl.model.game.AchievementActionType
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.mediaclient.service.NetflixPlatformProvider
import app.achievement.AchievementErrorCode
import app.achievement.AchievementUtil
import app.achievements.db.AchievementDatabase2
import app.achievements.db.AchievementDefaults
import app.achievement.logging.AchievementCallback as AchievementClLogger
import achievements2.AchievementNetwork
import achievements2.AchievementRepositoryImpl
import achievements2.AchievementResult
import achievements2.NotifyAchievements

object AchievementSyncer {
    /**
     * Runs the achievement sync for the current profile and then for every other stored profile:
     * 1. Marks stale entries that reached the retry limit as [AchievementDefaults.UNLOCKED_NOTIFIED]
     * 2. Notifies the network of the profile's pending entries and logs [AchievementReadReceipt] events
     */
    suspend fun syncAchievements(
        currentProfileGuid: String,
        databaseManager: AchievementDatabase2,
        achievementNetwork: AchievementNetwork,
        achievementCl: AchievementClLogger,
        requestUuid: String,
    ) {
        // Stale entries are moved to UNLOCKED_NOTIFIED first, so that write is done before
        // syncProfileEntries reads the pending entries again.
        markUnlockedNotified(currentProfileGuid, databaseManager)

        syncProfileEntries(currentProfileGuid, databaseManager, achievementNetwork, achievementCl, requestUuid)

        // The current profile is excluded here because it was already synced above, so it is not
        // notified twice.
        val otherProfileGuids = databaseManager.getProfileGuids().filter { it != currentProfileGuid }
        for (guid in otherProfileGuids) {
            markUnlockedNotified(guid, databaseManager)
            syncProfileEntries(guid, databaseManager, achievementNetwork, achievementCl, requestUuid)
        }
    }
    /**
     * Notifies the network of [awaitingEntries] in batches of 10, applies the resulting
     * entry updates via [applyEntryUpdates] and logs an [AchievementReadReceipt] for every
     * successfully notified entry.
     */
    private suspend fun sendReadReceipts(
        profileGuid: String,
        awaitingEntries: List<AchievementEntry>,
        databaseManager: AchievementDatabase2,
        achievementNetwork: AchievementNetwork,
        achievementCl: AchievementClLogger,
        requestUuid: String,
    ) {
        // Batches hold at most 10 entries. For example, 23 entries give batches of 10, 10 and 3,
        // and an empty list sends no request.
        for (batch in awaitingEntries.chunked(10)) {
            // achievementNetwork must be an AchievementRepositoryImpl, or this cast throws.
            val repository = achievementNetwork as AchievementRepositoryImpl
            val graphQLRepository = repository.repository
            // With no GraphQL repository, every entry fails with ERROR_PLATFORM_NOT_INITIALIZED.
            // These failures still go through the classifier like network results.
            val notifyResult: List<AchievementResult> = if (graphQLRepository == null) {
                // Without a GraphQL repository every entry of the batch fails
                val failures = ArrayList<AchievementResult>()
                batch.forEach {
                    failures.add(AchievementResult.Failure(AchievementErrorCode.ERROR_PLATFORM_NOT_INITIALIZED, it))
                }
                failures
            } else {
                NotifyAchievements(profileGuid, batch, graphQLRepository, achievementCl, requestUuid).sendReadReceipt()
            }

            val notifySuccessResults = mutableListOf<AchievementEntryWithTraceId>()
            val unknownIdEntries = mutableListOf<AchievementEntryWithTraceId>()
            val incrementRetryCountEntries = mutableListOf<AchievementEntryWithTraceId>()

            // An empty result skips all DB writes. The success list then stays empty, so no
            // receipts are logged.
            if (notifyResult.isNotEmpty()) {
                notifyResult.forEach {
                    NotifyResultClassifier.classify(it, notifySuccessResults, unknownIdEntries, incrementRetryCountEntries)
                }

                // DB updates are applied before any receipt is logged, so the metadata lookups
                // below run after them.
                applyEntryUpdates(
                    notifySuccessResults.map { it.entry },
                    unknownIdEntries.map { it.entry },
                    incrementRetryCountEntries.map { it.entry },
                    profileGuid,
                    databaseManager,
                )
            }

            // Log a read receipt for each successfully notified entry
            notifySuccessResults.forEach { it ->
                val errorCode = AchievementErrorCode.OK
                val achievement = it.entry.name
                // The retry count comes from the entry carried in the result.
                val retries = it.entry.awaitNotifyRetryCount
                // Metadata is read once per successful entry, one DB call each.
                val metadata = databaseManager.getAchievementMetadata(
                    profileGuid,
                    listOf(it.entry.name),
                )
                val receipt = AchievementReadReceipt(
                    it.traceId,
                    retries.toLong(),
                    errorCode.name,
                    arrayOf(achievement),
                    AchievementActionType.achievementReadReceipt,
                    metadata,
                    requestUuid,
                    NetflixPlatformProvider.gamePlaySessionId,
                )
                Logger.INSTANCE.logEvent(receipt)
            }
        }
    }

    /**
     * Moves the entries in [databaseManager] for [profileGuid] that are stale and have
     * reached the retry limit to the [AchievementDefaults.UNLOCKED_NOTIFIED] state.
     */
    private suspend fun markUnlockedNotified(profileGuid: String, databaseManager: AchievementDatabase2) {
        val notifiable = databaseManager.getPendingEntries(profileGuid)
        // A profile with no pending entries returns before any DB update.
        if (notifiable.isEmpty()) return

        val staleIds = notifiable
            .filter {
                // Both conditions must hold. A stale entry below the retry limit stays pending.
                AchievementUtil.isStale(it.timestamp)
                        && AchievementUtil.isRetryLimitReached(it.awaitNotifyRetryCount)
            }

        databaseManager.updateEntries(
            staleIds
                .map { it.copy(state = AchievementDefaults.UNLOCKED_NOTIFIED)
            }
        )
    }

    /**
     * Applies DB mutations produced by the notify pipeline:
     * - [successEntries] - entries that are updated
     * - [unknownEntries] - entries that are deleted
     * - [incrementEntries] - entries whose retry count is incremented
     *
     * All DB calls are skipped when the respective list is already empty.
     */
    private suspend fun applyEntryUpdates(
        successEntries: List<AchievementEntry>,
        unknownEntries: List<AchievementEntry>,
        incrementEntries: List<AchievementEntry>,
        profileGuid: String,
        databaseManager: AchievementDatabase2,
    ) {
        if (successEntries.isNotEmpty()) {
            databaseManager.updateEntries(successEntries)
        }
        if (unknownEntries.isNotEmpty()) {
            databaseManager.deleteEntries(unknownEntries)
        }
        // An empty increment list skips only the retry-count call; the updates and deletes above
        // have already run.
        if (incrementEntries.isEmpty()) {
            return
        }
        databaseManager.incrementRetryCount(profileGuid, incrementEntries)
    }

    /**
     * Syncs the pending achievement entries of a single [profileGuid].
     *
     * @param profileGuid The profile whose achievements should be synced.
     */
    private suspend fun syncProfileEntries(
        profileGuid: String,
        databaseManager: AchievementDatabase2,
        achievementNetwork: AchievementNetwork,
        achievementCl: AchievementClLogger,
        requestUuid: String,
    ) {
        val notifiable = databaseManager.getPendingEntries(profileGuid)
        // A profile with no pending entries makes no network request.
        if (notifiable.isEmpty()) return

        sendReadReceipts(profileGuid, notifiable, databaseManager, achievementNetwork, achievementCl, requestUuid)
    }

}
