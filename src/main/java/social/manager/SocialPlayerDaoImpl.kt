/*
 * Implements the social player DAO with Room over the single table social_player_table. Each
 * relationship, notification state and presence is stored as its enum ordinal. Writes go through
 * the insertion adapter or a compiled delete. Reads build a RoomSQLiteQuery whose arguments
 * bindValue binds by type, and most hand it to ProfilePlayersCallable, which turns each row back
 * into a SocialPlayerEntry. One-shot reads run through CoroutinesRoom.execute, while flows from
 * CoroutinesRoom.createFlow rerun the same query whenever the table changes.
 * SocialDatabaseCallback logs the database's creation.
 */
package social.manager

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.db.SocialPlayerDao
import com.netflix.games.social.db.SocialPlayerEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import java.util.concurrent.Callable

/** What Room's processor would generate for [SocialPlayerDao]; enums are stored by ordinal. */
class SocialPlayerDaoImpl(@JvmField val db: RoomDatabase) : SocialPlayerDao() {
    /**
     * Inserts a SocialPlayerEntry with the statement from createQuery, filled in by bind.
     */
    private val insertionAdapter = object : EntityInsertionAdapter<SocialPlayerEntry>(db) {
        // With INSERT OR REPLACE, a row that conflicts with an existing one on a unique key
        // replaces it instead of failing, so upsert both adds and updates.
        override fun createQuery() = "INSERT OR REPLACE INTO `social_player_table` (`profile_guid`,`player_id`,`name`,`avatar`,`relationship`," +
            "`notification_state`,`presence`,`status_text`,`in_progress`,`session_id`) VALUES (?,?,?,?,?,?,?,?,?,?)"

        // Values follow the column order of the INSERT, at i + 1 because SQLite parameters count
        // from 1. The three enums are stored as ordinals, so reordering BlockStatus,
        // NotificationState or PresenceStatus constants changes what stored rows mean.
        override fun bind(statement: SupportSQLiteStatement, entity: SocialPlayerEntry) = with(entity) {
            listOf<Any?>(profileGuid, playerId, name, avatar, relationship.ordinal, notificationState.ordinal, presence.ordinal, statusText, in_progress, sessionId)
                .forEachIndexed { i, v -> bindValue(statement, i + 1, v) }
        }
    }

    /**
     * This is a blocking write. It may not run inside a suspending Room transaction, and the
     * insert commits only if setTransactionSuccessful is reached, so an exception from insert
     * rolls back in endTransaction.
     */
    override fun upsert(entry: SocialPlayerEntry) {
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            insertionAdapter.insert(entry)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Deletes the profile's row for one player inside a transaction (the true argument). When no
     * row matches, nothing is deleted. The compiled statement is closed by use.
     */
    override suspend fun delete(profileGuid: String, playerId: String) {
        CoroutinesRoom.execute(db, true, Callable {
            db.compileStatement("DELETE FROM social_player_table WHERE profile_guid = ? AND player_id = ?").use {
                it.bindString(1, profileGuid); it.bindString(2, playerId); it.executeUpdateDelete()
            }
            Unit
        })
    }

    /**
     * Returns the profile's rows that either have one of relationships with notificationState, or
     * have inviteAccepted with notificationAccepted. The query is read once and then released.
     */
    override suspend fun getNotificationsInternal(
        profileGuid: String, relationships: List<BlockStatus>, notificationState: NotificationState,
        inviteAccepted: BlockStatus, notificationAccepted: NotificationState,
    ): List<SocialPlayerEntry> =
        CoroutinesRoom.execute(db, false, createCancellationSignal(),
            ProfilePlayersCallable(this, notificationsQuery(profileGuid, relationships, notificationState, inviteAccepted, notificationAccepted)))

    /**
     * Returns the same rows as a flow. createFlow reruns the query on each change to
     * social_player_table, so the callable keeps the query bound (reruns = true).
     */
    override fun getNotificationsInternalFlow(
        profileGuid: String, relationships: List<BlockStatus>, notificationState: NotificationState,
        inviteAccepted: BlockStatus, notificationAccepted: NotificationState,
    ): Flow<List<SocialPlayerEntry>> = CoroutinesRoom.createFlow(db, false, TABLES,
        ProfilePlayersCallable(this, notificationsQuery(profileGuid, relationships, notificationState, inviteAccepted, notificationAccepted), true))

    /**
     * There is one placeholder per relationship. For example, states [CONNECTED, BLOCKED] give IN
     * (?,?), bound to ordinals 5 and 6 after profileGuid at index 1.
     */
    override fun getPlayersByRelationship(profileGuid: String, relationshipStates: List<BlockStatus>): Flow<List<SocialPlayerEntry>> =
        CoroutinesRoom.createFlow(db, false, TABLES, ProfilePlayersCallable(this,
            query("SELECT * FROM social_player_table WHERE profile_guid = ? and relationship IN (${relationshipStates.joinToString(",") { "?" }})",
                profileGuid, *relationshipStates.map { it.ordinal }.toTypedArray()), true))

    /**
     * Emits the first row returned for the profile, in SQLite's unordered result order. Results
     * with no rows are filtered out, so the flow emits nothing until the profile has a player.
     */
    override fun observePlayer(profileGuid: String): Flow<SocialPlayerEntry> =
        CoroutinesRoom.createFlow(db, false, TABLES,
            ProfilePlayersCallable(this, query("SELECT * FROM social_player_table WHERE profile_guid = ?", profileGuid), true)).map { it.firstOrNull() }.filterNotNull()

    /**
     * Returns null when the profile has no row for playerId.
     */
    override suspend fun getPlayer(profileGuid: String, playerId: String): SocialPlayerEntry? =
        CoroutinesRoom.execute(db, false, createCancellationSignal(),
            ProfilePlayersCallable(this, query("SELECT * FROM social_player_table WHERE profile_guid = ? AND player_id = ?", profileGuid, playerId))).firstOrNull()

    /**
     * Returns true once any row exists, for any profile. EXISTS yields 0 or 1 in its single result
     * row.
     */
    override suspend fun doPlayersExist(): Boolean =
        CoroutinesRoom.execute(db, false, createCancellationSignal(), Callable {
            query(db, query("SELECT EXISTS (SELECT 1 FROM social_player_table)"), false, null).use { it.moveToFirst() && it.getInt(0) != 0 }
        })

    /**
     * One-shot counterpart of getPlayersByRelationship, using the same IN placeholders.
     */
    override suspend fun getPlayersByState(profileGuid: String, states: List<BlockStatus>): List<SocialPlayerEntry> =
        CoroutinesRoom.execute(db, false, createCancellationSignal(), ProfilePlayersCallable(this,
            query("SELECT * FROM social_player_table WHERE profile_guid = ? AND relationship IN (${states.joinToString(",") { "?" }})",
                profileGuid, *states.map { it.ordinal }.toTypedArray())))

    /**
     * Placeholders fill left to right: profileGuid, one ordinal per relationship, then the three
     * single states. For example, relationships [INCOMING_INVITE, MUTUAL_INVITE] with
     * NOTIFY_ON_INCOMING_INVITE, then CONNECTED with NOTIFY_ON_OUTGOING_INVITE_ACCEPTED, bind
     * guid, 3, 4, 1, 5, 3.
     */
    private fun notificationsQuery(profileGuid: String, relationships: List<BlockStatus>, notificationState: NotificationState,
                                   inviteAccepted: BlockStatus, notificationAccepted: NotificationState) =
        query("SELECT * FROM social_player_table WHERE profile_guid = ? AND ((relationship IN (${relationships.joinToString(",") { "?" }}) " +
            "AND notification_state = ?) OR (relationship = ? AND notification_state = ?))",
            profileGuid, *relationships.map { it.ordinal }.toTypedArray(), notificationState.ordinal, inviteAccepted.ordinal, notificationAccepted.ordinal)

    /**
     * Acquires a query with one slot per argument and binds the arguments from index 1.
     */
    private fun query(sql: String, vararg args: Any): RoomSQLiteQuery =
        RoomSQLiteQuery.acquire(sql, args.size).apply { args.forEachIndexed { i, a -> bindValue(this, i + 1, a) } }

    private companion object {
        /**
         * The flows rerun their query whenever this table changes.
         */
        val TABLES = arrayOf("social_player_table")

        /**
         * null binds NULL and a String binds as text. Anything else is cast to Number and bound as
         * a long, covering the Int ordinals and the Long in_progress, so any other type throws
         * ClassCastException.
         */
        fun bindValue(statement: androidx.sqlite.db.SupportSQLiteProgram, index: Int, v: Any?) = when (v) {
            null -> statement.bindNull(index)
            is String -> statement.bindString(index, v)
            else -> statement.bindLong(index, (v as Number).toLong())
        }
    }
}

/** Reads the rows of [query] as entries (its cursor closed, the query released unless a flow [reruns] it on each change). */
class ProfilePlayersCallable(private val dao: SocialPlayerDaoImpl, private val query: RoomSQLiteQuery, private val reruns: Boolean = false) : Callable<List<SocialPlayerEntry>> {
    /**
     * The cursor is closed by use even when reading throws. The finally releases the query only
     * for one-shot callers, because a flow calls this again on each change.
     */
    override fun call(): List<SocialPlayerEntry> = try {
        // generateSequence stops at the first null, which comes when moveToNext fails, so an empty
        // result gives an empty list.
        query(dao.db, query, false, null).use { c -> generateSequence { if (c.moveToNext()) read(c) else null }.toList() }
    } finally {
        if (!reruns) query.release()
    }

    private fun read(c: Cursor): SocialPlayerEntry {
        // getColumnIndexOrThrow throws IllegalArgumentException when a column is missing from the
        // result.
        fun col(name: String) = c.getColumnIndexOrThrow(name)
        fun text(name: String) = if (c.isNull(col(name))) null else c.getString(col(name))
        // Enum columns index values() by the stored ordinal, so an ordinal outside the enum
        // throws. session_id is checked for NULL so that it stays null rather than becoming a
        // number.
        return SocialPlayerEntry(
            c.getString(col("profile_guid")), c.getString(col("player_id")), text("name"), text("avatar"),
            BlockStatus.values()[c.getInt(col("relationship"))], NotificationState.values()[c.getInt(col("notification_state"))],
            PresenceStatus.values()[c.getInt(col("presence"))], text("status_text"), c.getLong(col("in_progress")),
            if (c.isNull(col("session_id"))) null else c.getInt(col("session_id")),
        )
    }
}

/** The social database's open callback: logs its creation. */
object SocialDatabaseCallback : RoomDatabase.Callback() {
    /**
     * Room calls this only when the database is first created, not on every open.
     */
    override fun onCreate(db: androidx.sqlite.db.SupportSQLiteDatabase) {
        com.netflix.mediaclient.Log.d("nf_socialDbManager", "social_db created")
    }
}
