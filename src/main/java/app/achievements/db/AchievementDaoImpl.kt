/*
 * Implements the achievement DAO by hand over a Room database. Inserts go through an insertion
 * adapter with INSERT OR REPLACE. Reads run a RoomSQLiteQuery through a callable on
 * CoroutinesRoom. Deletes and retry increments run pooled shared statements, each inside its own
 * transaction. The package's callables receive the DAO and read its __db field. The query classes
 * at the end reuse GetAllAchievementsCallable's row reading or compile one-off update statements.
 */
package app.achievements.db

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.query
import androidx.room.util.createCancellationSignal
import androidx.sqlite.db.SupportSQLiteStatement
import com.netflix.games.progression.achievements.db.AchievementEntry
import java.util.concurrent.Callable

/** What Room's processor would generate for [AchievementDao]; the callables of this package read its fields. */
class AchievementDaoImpl(@JvmField val __db: RoomDatabase) : AchievementDao {
    @JvmField val roomDatabase: RoomDatabase = __db

    /**
     * A row that conflicts with the table's unique constraints is replaced rather than failing, so
     * inserting an existing entry again overwrites it.
     */
    @JvmField val insertionAdapter = object : EntityInsertionAdapter<AchievementEntry>(__db) {
        override fun createQuery() = "INSERT OR REPLACE INTO `achievement_table` (`profile_guid`,`name`,`title`,`locked_description`," +
            "`unlocked_description`,`locked_icon_url`,`unlocked_icon_url`,`unlock_timestamp`,`notification_timestamp`,`remote_create_timestamp`," +
            "`achievement_type`,`stat_name`,`stat_threshold_value`,`state`,`unlock_retry_count`,`notify_retry_count`,`locked_sort_order`) " +
            "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: AchievementEntry) = with(entity) {
            // Values are listed in column order and bound at index i + 1, because SQLite
            // parameters start at 1. Enums are stored as their ordinal, so reordering the
            // constants of AchievementDefaults or of the type enum would misread rows already
            // stored.
            listOf<Any?>(profileGuid, name, title, lockedDescription, unlockedDescription, lockedIconUrl, unlockedIconUrl, timestamp,
                notificationTimestamp, remoteCreateTimestamp, achievementType.ordinal, statName, statThresholdValue, state.ordinal,
                awaitUnlockRetryCount, awaitNotifyRetryCount, lockedSortOrder).forEachIndexed { i, v ->
                when (v) {
                    // Nulls bind as NULL and strings as text. Every other value must be a Number
                    // and binds as a long; for example, a state ordinal of 3 binds as 3L.
                    null -> statement.bindNull(i + 1)
                    is String -> statement.bindString(i + 1, v)
                    else -> statement.bindLong(i + 1, (v as Number).toLong())
                }
            }
        }
    }
    private val deleteStatement = DeleteAchievementStatement(this, __db)
    private val notifyRetryStatement = IncrementNotifyRetryStatement(this, __db)
    private val unlockRetryStatement = IncrementUnlockRetryStatement(this, __db)

    /**
     * The true flag makes CoroutinesRoom run the insert inside a transaction.
     */
    override suspend fun insertAll(achievements: Array<AchievementEntry>) =
        CoroutinesRoom.execute(__db, true, InsertAchievementsCallable(this, achievements))

    /**
     * The false flag runs the read without a transaction. The cancellation signal lets a cancelled
     * coroutine stop the running query.
     */
    override suspend fun getAchievement(profileGuid: String, name: String): AchievementEntry? =
        CoroutinesRoom.execute(__db, false, createCancellationSignal(),
            GetAchievementCallable(this, query("SELECT * FROM achievement_table WHERE profile_guid = ? AND name = ? LIMIT 1", profileGuid, name)))

    override suspend fun getAchievements(profileGuid: String): List<AchievementEntry> =
        CoroutinesRoom.execute(__db, false, createCancellationSignal(),
            ListAchievementsCallable(this, query("SELECT * FROM achievement_table WHERE profile_guid = ?", profileGuid)))

    override suspend fun getAchievementNames(profileGuid: String): List<String> =
        CoroutinesRoom.execute(__db, false, createCancellationSignal(),
            GetAchievementNamesCallable(this, query("SELECT name FROM achievement_table WHERE profile_guid = ?", profileGuid)))

    override suspend fun deleteAchievement(profileGuid: String, name: String) =
        CoroutinesRoom.execute(__db, true, Callable { runStatement(deleteStatement, profileGuid, name) })

    /**
     * Each achievement is updated in its own Room call, so a failure partway through leaves the
     * earlier increments applied. The arguments bind in the order profileGuid, currentState, name,
     * which must match the placeholders of the shared statement.
     */
    suspend fun incrementAwaitNotifyRetryCount(profileGuid: String, achievements: List<AchievementEntry>, currentState: Int) =
        achievements.forEach { CoroutinesRoom.execute(__db, true, Callable { runStatement(notifyRetryStatement, profileGuid, currentState, it.name) }) }

    suspend fun incrementAwaitUnlockRetryCount(profileGuid: String, achievements: List<AchievementEntry>, currentState: Int) =
        achievements.forEach { CoroutinesRoom.execute(__db, true, Callable { runStatement(unlockRetryStatement, profileGuid, currentState, it.name) }) }

    /**
     * Acquires a pooled query sized to the argument count and binds each argument as a string,
     * starting at index 1.
     */
    private fun query(sql: String, vararg args: String) =
        RoomSQLiteQuery.acquire(sql, args.size).apply { args.forEachIndexed { i, a -> bindString(i + 1, a) } }

    /**
     * Arguments must be Int or String: an Int binds as a long, and anything else is cast to
     * String.
     */
    private fun runStatement(shared: SharedSQLiteStatement, vararg args: Any) {
        val stmt = shared.acquire()
        args.forEachIndexed { i, a -> if (a is Int) stmt.bindLong(i + 1, a.toLong()) else stmt.bindString(i + 1, a as String) }
        __db.beginTransaction()
        try {
            stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
        } finally {
            // The transaction commits only if setTransactionSuccessful ran. In either case the
            // statement goes back to its shared pool for reuse.
            __db.endTransaction()
            shared.release(stmt)
        }
    }
}

/** List queries of [AchievementDaoKt], read as [GetAllAchievementsCallable] reads rows. */
internal class AwaitNotifyQuery(dao: AchievementDaoImpl, s: RoomSQLiteQuery) : Callable<List<AchievementEntry>> by GetAllAchievementsCallable(dao, s)
/**
 * These list queries differ only in the SQL they are given, and they delegate all row reading.
 */
internal class AwaitUnlockQuery(dao: AchievementDaoImpl, s: RoomSQLiteQuery) : Callable<List<AchievementEntry>> by GetAllAchievementsCallable(dao, s)
internal class ObserveNotifyFlow(dao: AchievementDaoImpl, s: RoomSQLiteQuery) : Callable<List<AchievementEntry>> by GetAllAchievementsCallable(dao, s)
internal class ObserveAchievementsFlow(dao: AchievementDaoImpl, s: RoomSQLiteQuery) : Callable<List<AchievementEntry>> by GetAllAchievementsCallable(dao, s)

/** First column of the first row as an int (0 without rows). */
internal class ObserveCountFlow(private val dao: AchievementDaoImpl, private val s: RoomSQLiteQuery) : Callable<Int> {
    /**
     * The cursor is closed after reading. A result with no rows gives 0.
     */
    override fun call(): Int = query(dao.__db, s, false, null).use { if (it.moveToFirst()) it.getInt(0) else 0 }
}

/** Sets the state of one achievement of one profile. */
internal open class NotifyStateUpdate(private val dao: AchievementDaoImpl, private val profileGuid: String, private val state: Int, private val name: String) : Callable<Unit> {
    override fun call() {
        // A fresh statement is compiled on each call and closed by use. The placeholders bind
        // state, profileGuid and name, in that order.
        dao.__db.compileStatement("UPDATE achievement_table SET state = ? WHERE profile_guid = ? AND name = ?").use {
            it.bindLong(1, state.toLong()); it.bindString(2, profileGuid); it.bindString(3, name); it.executeUpdateDelete()
        }
    }
}
/**
 * Runs the same state update as NotifyStateUpdate under a type of its own.
 */
internal class UnlockStateUpdate(dao: AchievementDaoImpl, profileGuid: String, state: Int, name: String) : NotifyStateUpdate(dao, profileGuid, state, name)
