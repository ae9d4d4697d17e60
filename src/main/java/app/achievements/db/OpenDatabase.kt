package app.achievements.db

import androidx.room.Room
import com.netflix.games.progression.achievements.db.AchievementDatabase
import com.netflix.mediaclient.Log
import kotlinx.coroutines.sync.withLock

/**
 * Open the database.
 */
internal class OpenDatabase(private val owner: AchievementDatabase2) {

    /**
     * Returns the cached database, building it under the mutex on first use.
     */
    suspend operator fun invoke(): AchievementDatabase = owner.mutex.withLock {
        // Without a key the stored database is removed before a new one is built.
        if (owner.database == null && !owner.keyProvider.isKeyValid()) {
            Log.e("nf_achievementDbManager", "Database key not found. Clear Achievements database.")
            // Runs before the build so Room does not open the old file; skipped once a database is
            // cached.
            owner.context.deleteDatabase("achievements_db")
        }

        owner.database ?: Room.databaseBuilder(
            owner.context,
            AchievementDatabase::class.java,
            "achievements_db"
        ).let(owner.keyProvider::configure)
            .build()
            .apply {
                // Cached under the mutex, so later calls reuse this instance and skip the key
                // check.
                owner.database = this
            }
    }
}
