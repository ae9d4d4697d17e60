/*
 * Adds read, observe and write helpers to AchievementDao. Each one casts the DAO to
 * AchievementDaoImpl and runs hand-built Room statements against its __db through CoroutinesRoom.
 * One-shot reads bind a profile guid plus one or more states and execute once, while the Flow
 * variants watch achievement_table so Room re-runs them after every change to that table. Writes
 * either issue one per-name state update for each entry, or, in mergeAchievements, reconcile each
 * incoming row with the stored one before a single bulk insert. Any receiver that is not
 * AchievementDaoImpl makes the cast throw ClassCastException.
 */
package app.achievements.db

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.Transaction
import androidx.room.util.createCancellationSignal
import androidx.room.util.appendPlaceholders
import androidx.room.util.newStringBuilder
import com.netflix.games.progression.achievements.db.AchievementEntry
import kotlinx.coroutines.flow.Flow
import kotlin.math.max

suspend fun AchievementDao.getAchievementsAwaitingServerNotify(
    profileGuid: String,
    state: Int = 5,
): List<AchievementEntry> {
    // Ascending notification_timestamp hands back the oldest pending entries first.
    val sql = "SELECT * FROM achievement_table WHERE profile_guid = ? AND state = ? ORDER BY notification_timestamp ASC "
    // Two bind slots are reserved to match the two ? markers, and bind indices start at 1.
    val statement = RoomSQLiteQuery.acquire(sql, 2)
    statement.bindString(1, profileGuid)
    statement.bindLong(2, state.toLong())

    val dao = this as AchievementDaoImpl
    // The read runs outside a transaction, and the cancellation signal lets a cancelled coroutine
    // abort the query.
    return CoroutinesRoom.execute(
        db = dao.__db,
        inTransaction = false,
        cancellationSignal = createCancellationSignal(),
        callable = AwaitNotifyQuery(dao, statement)
    )
}

@Transaction
suspend fun AchievementDao.markAwaitingServerNotify(
    profileGuid: String,
    achievements: List<AchievementEntry>,
    state: Int,
) {
    // Each entry gets its own transactional execute, keyed only by profile guid and achievement
    // name, so an empty list issues no statements.
    achievements.forEach { achievement ->
        val dao = this as AchievementDaoImpl
        CoroutinesRoom.execute(dao.__db, true, NotifyStateUpdate(dao, profileGuid, state, achievement.name))
    }
}

/**
 * Delegates to the implementation's method of the same shape, with the current state defaulting to
 * 5.
 */
suspend fun AchievementDao.incrementAwaitNotifyRetryCount(
    profileGuid: String,
    achievements: List<AchievementEntry>,
    currentState: Int = 5
) {
    (this as AchievementDaoImpl).incrementAwaitNotifyRetryCount(profileGuid, achievements, currentState)
}

@Transaction
suspend fun AchievementDao.mergeAchievements(achievements: Array<AchievementEntry>) {
    val dao = this as AchievementDaoImpl
    val db = dao.__db
    val updatedAchievements = mutableListOf<AchievementEntry>()

    // Every incoming entry costs one lookup by profile guid and name, so N entries mean N reads
    // before the single write.
    achievements.forEach { incoming ->
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM achievement_table WHERE profile_guid = ? AND name = ? LIMIT 1", 2)
        statement.bindString(1, incoming.profileGuid)
        statement.bindString(2, incoming.name)

        val existing = CoroutinesRoom.execute(
            db = db,
            inTransaction = false,
            cancellationSignal = createCancellationSignal(),
            callable = GetAchievementCallable(dao, statement)
        )

        // A missing row or an equal status keeps the incoming entry as is. Otherwise the higher
        // status wins, but both retry counts take the larger value and lockedSortOrder always
        // comes from the incoming entry. Example: stored status 4 with notify retries 2, incoming
        // status 3 with retries 0 and sort order 7 gives the stored row with status 4, retries 2
        // and sort order 7.
        val merged = when {
            existing == null -> incoming
            existing.status == incoming.status -> incoming
            incoming.status > existing.status -> incoming.copy(
                awaitNotifyRetryCount = max(incoming.awaitNotifyRetryCount, existing.awaitNotifyRetryCount),
                awaitUnlockRetryCount = max(incoming.awaitUnlockRetryCount, existing.awaitUnlockRetryCount),
                lockedSortOrder = incoming.lockedSortOrder
            )
            else -> existing.copy(
                awaitNotifyRetryCount = max(incoming.awaitNotifyRetryCount, existing.awaitNotifyRetryCount),
                awaitUnlockRetryCount = max(incoming.awaitUnlockRetryCount, existing.awaitUnlockRetryCount),
                lockedSortOrder = incoming.lockedSortOrder
            )
        }
        updatedAchievements.add(merged)
    }

    // Merged rows are written in input order by one insert run inside a transaction, and an empty
    // input still issues it with an empty array.
    CoroutinesRoom.execute(db, true, InsertAchievementsCallable(dao, updatedAchievements.toTypedArray()))
}

fun AchievementDao.getNotifyAchievementsFlow(
    profileGuid: String,
    state: Int = 4,
): Flow<List<AchievementEntry>> {
    // The state defaults to 4 here, and rows come back oldest unlock first.
    val sql = "SELECT * FROM achievement_table WHERE profile_guid = ? AND state = ? ORDER BY unlock_timestamp ASC"
    val statement = RoomSQLiteQuery.acquire(sql, 2)
    statement.bindString(1, profileGuid)
    statement.bindLong(2, state.toLong())

    val dao = this as AchievementDaoImpl
    // createFlow re-runs the query whenever achievement_table is invalidated, so collectors
    // receive a fresh list after each write.
    return CoroutinesRoom.createFlow(
        db = dao.__db,
        inTransaction = false,
        tableNames = arrayOf("achievement_table"),
        callable = ObserveNotifyFlow(dao, statement)
    )
}

/**
 * Gives a one-shot read with the same filter and ordering as getNotifyAchievementsFlow.
 */
suspend fun AchievementDao.getNotifyAchievements(
    profileGuid: String,
    state: Int = 4,
): List<AchievementEntry> {
    val sql = "SELECT * FROM achievement_table WHERE profile_guid = ? AND state = ? ORDER BY unlock_timestamp ASC "
    val statement = RoomSQLiteQuery.acquire(sql, 2)
    statement.bindString(1, profileGuid)
    statement.bindLong(2, state.toLong())

    val dao = this as AchievementDaoImpl
    return CoroutinesRoom.execute(
        db = dao.__db,
        inTransaction = false,
        cancellationSignal = createCancellationSignal(),
        callable = GetAllAchievementsCallable(dao, statement)
    )
}

fun AchievementDao.getAchievementsFlow(
    profileGuid: String,
    states: List<Int>,
    currentlyUnlockedStates: List<Int> = AchievementState.defaultLists.unlockingStates,
    lockedStates: List<Int> = AchievementState.defaultLists.lockedStates,
): Flow<List<AchievementEntry>> {
    // The first CASE puts unlocking states before locked ones, then unlocking rows sort by newest
    // unlock and locked rows by locked_sort_order and then newest remote_create_timestamp. Rows
    // that are in neither list get NULL from the first CASE, and SQLite sorts NULL first in
    // ascending order.
    val builder = newStringBuilder()
    builder.append("\n")
    builder.append("    SELECT * FROM achievement_table\n")
    builder.append("    WHERE profile_guid = ? AND state IN (")
    appendPlaceholders(builder, states.size)
    builder.append(")\n")
    builder.append("    ORDER BY\n")
    builder.append("        CASE\n")
    builder.append("            WHEN state IN (")
    appendPlaceholders(builder, currentlyUnlockedStates.size)
    builder.append(") THEN 0\n")
    builder.append("            WHEN state IN (")
    appendPlaceholders(builder, lockedStates.size)
    builder.append(") THEN 1\n")
    builder.append("        END,\n")
    builder.append("        CASE\n")
    builder.append("            WHEN state IN (")
    appendPlaceholders(builder, currentlyUnlockedStates.size)
    builder.append(") THEN unlock_timestamp\n")
    builder.append("        END DESC,\n")
    builder.append("        CASE\n")
    builder.append("            WHEN state IN (")
    appendPlaceholders(builder, lockedStates.size)
    builder.append(") THEN locked_sort_order\n")
    builder.append("        END,\n")
    builder.append("        CASE\n")
    builder.append("            WHEN state IN (")
    appendPlaceholders(builder, lockedStates.size)
    builder.append(") THEN remote_create_timestamp\n")
    builder.append("        END DESC\n")
    val sql = builder.toString()

    // Each list appears in the SQL as often as it is counted here, plus one slot for profile guid.
    // For example, with states [3,4], unlocking [4,5] and locked [1,2] this gives 2+1+2+2+2+2+2 =
    // 13.
    val variableCount = states.size + 1 + currentlyUnlockedStates.size + lockedStates.size + currentlyUnlockedStates.size + lockedStates.size + lockedStates.size
    val statement = RoomSQLiteQuery.acquire(sql, variableCount)
    // The binding order has to follow the order the placeholders appear in the SQL text, or states
    // would be compared against the wrong IN lists.
    var bindIndex = 1
    statement.bindString(bindIndex++, profileGuid)
    states.forEach { statement.bindLong(bindIndex++, it.toLong()) }
    currentlyUnlockedStates.forEach { statement.bindLong(bindIndex++, it.toLong()) }
    lockedStates.forEach { statement.bindLong(bindIndex++, it.toLong()) }
    currentlyUnlockedStates.forEach { statement.bindLong(bindIndex++, it.toLong()) }
    lockedStates.forEach { statement.bindLong(bindIndex++, it.toLong()) }
    lockedStates.forEach { statement.bindLong(bindIndex++, it.toLong()) }

    val dao = this as AchievementDaoImpl
    return CoroutinesRoom.createFlow(
        db = dao.__db,
        inTransaction = false,
        tableNames = arrayOf("achievement_table"),
        callable = ObserveAchievementsFlow(dao, statement)
    )
}

/**
 * Emits a new count of the profile's rows in the given states each time achievement_table changes.
 */
fun AchievementDao.countUnlockAchievementsFlow(
    profileGuid: String,
    currentlyUnlockedStates: List<Int> = AchievementState.defaultLists.unlockingStates
): Flow<Int> {
    val builder = newStringBuilder()
    builder.append("SELECT COUNT(*) FROM achievement_table WHERE profile_guid = ")
    builder.append("?")
    builder.append(" AND state IN (")
    appendPlaceholders(builder, currentlyUnlockedStates.size)
    builder.append(")")
    val sql = builder.toString()
    // The slot count is the list size plus one for the guid, so three unlocking states need 4
    // slots.
    val statement = RoomSQLiteQuery.acquire(sql, currentlyUnlockedStates.size + 1)
    var index = 1
    statement.bindString(index++, profileGuid)
    currentlyUnlockedStates.forEach { statement.bindLong(index++, it.toLong()) }

    val dao = this as AchievementDaoImpl
    return CoroutinesRoom.createFlow(
        db = dao.__db,
        inTransaction = false,
        tableNames = arrayOf("achievement_table"),
        callable = ObserveCountFlow(dao, statement)
    )
}

suspend fun AchievementDao.getAchievementsAwaitingServerUnlock(
  profileGuid: String,
  state: Int = 3,
): List<AchievementEntry> {
  // With no direction given, the rows sort ascending by unlock_timestamp.
  val sql = "SELECT * FROM achievement_table WHERE profile_guid = ? AND state = ? ORDER BY unlock_timestamp"
  val statement = RoomSQLiteQuery.acquire(sql, 2)
  statement.bindString(1, profileGuid)
  statement.bindLong(2, state.toLong())

    val dao = this as AchievementDaoImpl
    return CoroutinesRoom.execute(
        db = dao.__db,
        inTransaction = false,
        cancellationSignal = createCancellationSignal(),
        callable = AwaitUnlockQuery(dao, statement)
    )
}

@Transaction
suspend fun AchievementDao.markAwaitingServerUnlock(
    profileGuid: String,
    achievements: List<AchievementEntry>,
    awaitUnlockRequest: Int
) {
    // This mirrors markAwaitingServerNotify, with one transactional update per achievement name
    // and nothing issued for an empty list.
    achievements.forEach { achievement ->
        val dao = this as AchievementDaoImpl
        CoroutinesRoom.execute(dao.__db, true, UnlockStateUpdate(dao, profileGuid, awaitUnlockRequest, achievement.name))
    }
}

/**
 * Delegates to the implementation, with the current state defaulting to 3.
 */
suspend fun AchievementDao.incrementAwaitUnlockRetryCount(
    profileGuid: String,
    achievements: List<AchievementEntry>,
    currentState: Int = 3
) {
    (this as AchievementDaoImpl).incrementAwaitUnlockRetryCount(profileGuid, achievements, currentState)
}
