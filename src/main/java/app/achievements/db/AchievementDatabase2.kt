package app.achievements.db

import android.content.Context
import achievements.filter.AchievementFilter
import androidx.room.RoomDatabase
import com.netflix.games.progression.achievements.db.AchievementDatabase
import com.netflix.games.progression.achievements.db.AchievementEntry
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex

/** The achievements database of all profiles (achievements_db), opened on first use. */
@OptIn(ExperimentalCoroutinesApi::class)
class AchievementDatabase2(val context: Context) {
    val mutex = Mutex()
    var database: AchievementDatabase? = null
    val keyProvider = KeyProvider()

    /** Profiles whose achievements the server has just unlocked, for the player's notification. */
    val unlockNotifications = MutableSharedFlow<String>(extraBufferCapacity = 8)

    suspend fun getDatabase(): AchievementDatabase = OpenDatabase(this)()

    private suspend fun dao() = getDatabase().achievementDao()

    private fun <T> observe(query: suspend (AchievementDao) -> Flow<T>): Flow<T> = flow { EmitAchievementsLambda(this@AchievementDatabase2).invoke(this) }.flatMapLatest(query)

    /** True once the database was made, in this run or before. */
    fun isInitialized() = database != null || context.getDatabasePath("achievements_db").exists()

    suspend fun getAchievements(profileGuid: String): List<AchievementEntry> = dao().getAchievements(profileGuid)

    suspend fun getAchievements(profileGuid: String, ids: List<String>): List<AchievementEntry> = ids.mapNotNull { dao().getAchievement(profileGuid, it) }

    suspend fun updateAll(entries: List<AchievementEntry>) = dao().insertAll(entries.toTypedArray())

    suspend fun update(entry: AchievementEntry) = dao().insertAll(arrayOf(entry))

    suspend fun delete(profileGuid: String, id: String) = dao().deleteAchievement(profileGuid, id)

    fun notifyUnlocked(profileGuid: String) {
        unlockNotifications.tryEmit(profileGuid)
    }

    /** Unlocks of the profile still waiting to be sent to the server. */
    fun activeUpdateCount(profileGuid: String): Flow<Int> =
        observe { it.getAchievementsFlow(profileGuid, listOf(AchievementDefaults.LOCKED_AWAIT_SERVER_UNLOCK.ordinal)) }.map { it.size }

    fun observeTotalCount(profileGuid: String): Flow<Int> = observe { it.getAchievementsFlow(profileGuid, AchievementDefaults.values().map { s -> s.ordinal }) }.map { it.size }

    fun observeUnlockedCount(profileGuid: String): Flow<Int> = observe { it.countUnlockAchievementsFlow(profileGuid) }

    fun observeAchievements(profileGuid: String, filter: AchievementFilter): Flow<List<AchievementEntry>> =
        observe { AchievementsByIdsFlow(profileGuid, filter.categories.filterNotNull().flatMap { c -> c.states.map { s -> s.ordinal } }).invoke(it) }

    /** The player has seen the profile's new unlocks: each now waits for its read receipt to the server. */
    suspend fun markAchievementsSeen(profileGuid: String) {
        val dao = dao()
        dao.markAwaitingServerNotify(profileGuid, dao.getNotifyAchievements(profileGuid), AchievementDefaults.UNLOCKED_AWAIT_SERVER_NOTIFY.ordinal)
    }

    suspend fun getUnlockPendingEntries(profileGuid: String): List<AchievementEntry> = dao().getAchievementsAwaitingServerUnlock(profileGuid)

    suspend fun incrementUnlockRetryCount(profileGuid: String, entries: List<AchievementEntry>) = dao().incrementAwaitUnlockRetryCount(profileGuid, entries)

    /** Unlocks the player has seen whose read receipt the server hasn't had yet. */
    suspend fun getPendingEntries(profileGuid: String): List<AchievementEntry> = dao().getAchievementsAwaitingServerNotify(profileGuid)

    suspend fun getProfileGuids(): List<String> = getDatabase().query("SELECT DISTINCT profile_guid FROM achievement_table", null).use { c ->
        List(c.count) { c.moveToNext(); c.getString(0) }
    }

    suspend fun updateEntries(entries: List<AchievementEntry>) = updateAll(entries)

    suspend fun deleteEntries(entries: List<AchievementEntry>) = entries.forEach { delete(it.profileGuid, it.name) }

    suspend fun incrementRetryCount(profileGuid: String, entries: List<AchievementEntry>) = dao().incrementAwaitNotifyRetryCount(profileGuid, entries)

    /** Unlocks of the profile that the player hasn't been shown yet. */
    suspend fun getNotifyEntries(profileGuid: String): List<AchievementEntry> = dao().getNotifyAchievements(profileGuid)

    /** True when any profile has stored achievements. */
    suspend fun areAchievementsPresent() = getProfileGuids().isNotEmpty()

    suspend fun getAllProfileGuids() = getProfileGuids()

    suspend fun getStatsForProfile(profileGuid: String) = getAchievements(profileGuid)

    suspend fun deleteStats(entries: List<AchievementEntry>) = deleteEntries(entries)

    /** The titles of the named achievements, for the read receipt's event. */
    suspend fun getAchievementMetadata(profileGuid: String, names: List<String>): List<String?> = getAchievements(profileGuid, names).map { it.title }

    /** Makes the stored rows of each profile in [entries] the server's list: merged in, the others removed. */
    suspend fun prune(entries: List<AchievementEntry>) {
        val dao = dao()
        entries.groupBy { it.profileGuid }.forEach { (guid, list) ->
            val names = list.map { it.name }.toSet()
            dao.getAchievementNames(guid).filter { it !in names }.forEach { dao.deleteAchievement(guid, it) }
        }
        dao.mergeAchievements(entries.toTypedArray())
    }

    /** The database key: none is kept, the file is plain (a stand-in for an encrypted store). */
    class KeyProvider {
        fun isKeyValid() = true
        fun <T : RoomDatabase> configure(builder: RoomDatabase.Builder<T>) = builder
    }
}
