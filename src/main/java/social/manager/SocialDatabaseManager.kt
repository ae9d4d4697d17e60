/*
 * Keeps the social players of each profile (relationships, notification states, presence) in a
 * Room database that is built on first use, with encryption applied by a key store. Every
 * operation first suspends on getDatabase, which builds the database at most once on the IO
 * dispatcher under a mutex, and then forwards to the DAO. Relationship changes rewrite the entry's
 * relationship, sometimes through RelationshipStateResolver, and upsert the whole entry. DAO calls
 * that change rows also receive the event handler. The real-time event overrides do nothing when
 * no profile guid is given, and otherwise reuse updateRelationship, handleEvent or updatePresence.
 */
package social.manager

import android.content.Context
import androidx.room.CoroutinesRoom
import androidx.room.Room
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import app.social.SocialEventDispatcher
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.SocialEventHandler
import com.netflix.games.social.db.SocialDatabase
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.mediaclient.Log
import app.security.EncryptionKeyStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import social.notifications.PendingNotification
import presence.PendingInvite

public class SocialDatabaseManager(private val context: Context, socialEventHandler: SocialEventDispatcher) : SocialRepository {
    companion object {
        const val DB_VERSION = 0
        private const val TAG = "nf_socialDbManager"
    }

    /**
     * Stays null until the first getDatabase call, and is only assigned inside the mutex.
     */
    private var database: SocialDatabase? = null
    private val keyStore = EncryptionKeyStore(context, "social_db_encryption_key")
    private val mutex = Mutex()
    /**
     * The constructor's dispatcher is kept under the SocialEventHandler type and passed to every
     * DAO call below that takes a handler.
     */
    private val socialEventHandler: SocialEventHandler = socialEventHandler

    private fun createDatabase(context: Context): SocialDatabase {
        // fallbackToDestructiveMigration makes Room drop and recreate the tables when no migration
        // path exists for a schema change, so stored players are lost in that case rather than the
        // open failing.
        return keyStore.applyEncryption(Room.databaseBuilder<SocialDatabase>(context, SocialDatabase::class.java, "social_db")).addCallback(SocialDatabaseCallback).fallbackToDestructiveMigration().build()
    }

    // Opens the encrypted database once, on the IO dispatcher and guarded by the mutex.
    private suspend fun getDatabase(): SocialDatabase {
        return withContext(Dispatchers.IO) {
            mutex.withLock {
                // Both the null check and the assignment sit inside the lock, so callers racing on
                // first use wait and then share one instance instead of each building a database.
                database ?: createDatabase(context).also { database = it }
            }
        }
    }

    public suspend fun connect(entry: SocialPlayerEntry) {
        // The current relationship is combined with CONNECTED by the resolver rather than
        // replaced, and unlike block or cancelInvite the entry is not normalized first.
        val newRelationship = RelationshipStateResolver.resolve(entry.relationship, BlockStatus.CONNECTED)
        return getDatabase().dao().upsert(entry.copy(relationship = newRelationship))
    }

    public suspend fun updatePresence(profileGuid: String, sessionGuid: String, presenceStatus: PresenceStatus, timestamp: Long, gameId: Int?) =
        getDatabase().dao().updatePresence(profileGuid, sessionGuid, presenceStatus, timestamp, gameId, socialEventHandler)

    public suspend fun deletePlayer(profileGuid: String, playerGuid: String) =
        getDatabase().dao().deletePlayer(profileGuid, playerGuid)

    override suspend fun updateRelationship(profileGuid: String, playerGuid: String, relationship: BlockStatus) =
        getDatabase().dao().updateRelationship(profileGuid, playerGuid, relationship, socialEventHandler)

    public suspend fun onNotified(profileGuid: String, pendingNotifications: List<PendingNotification>) {
        // Callers must pass a non-empty list, because the log line reads element 0 before the DAO
        // is called.
        Log.d(TAG, "onNotified " + pendingNotifications.size + ", " + pendingNotifications.get(0).type + ':' + pendingNotifications.get(0).player.id)
        getDatabase().dao().notifyPlayers(profileGuid, pendingNotifications, socialEventHandler)
    }

    suspend fun insertEntries(profileGuid: String, pendingNotifications: List<PendingInvite>, relationshipFilter: BlockStatus) {
        val database = getDatabase()
        database.dao().refreshNotifications(profileGuid, pendingNotifications, socialEventHandler, relationshipFilter)
    }

    suspend fun getPlayer(profileGuid: String): List<SocialPlayerEntry> {
        // The cast exposes the generated DAO's db for the raw query, and it throws
        // ClassCastException if dao() returns any other implementation.
        val dao = getDatabase().dao() as SocialPlayerDaoImpl
        // SQLite argument indexes start at 1, so the single placeholder is bound at index 1.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM social_player_table WHERE profile_guid = ? ", 1)
        query.bindString(1, profileGuid)
        val cancellationSignal = createCancellationSignal()
        // The query runs outside a transaction, and the cancellation signal lets Room abort it if
        // the calling coroutine is cancelled.
        return CoroutinesRoom.execute(dao.db, false, cancellationSignal, ProfilePlayersCallable(dao, query))
    }

    suspend fun handleEvent(invite: PendingInvite) {
        return getDatabase().dao().applyInviteUpdate(invite, socialEventHandler)
    }

    override fun observePlayer(profileGuid: String): Flow<SocialPlayerEntry> {
        // The outer flow emits the database exactly once, so transformLatest acts as a switch into
        // the DAO flow; the database is opened when the flow is collected, not when this method is
        // called.
        return flow { emit(getDatabase()) }.transformLatest { db -> emitAll(db.dao().observePlayer(profileGuid)) }
    }

    override fun observePlayersByRelationship(profileGuid: String, socialRelationship: BlockStatus): Flow<List<SocialPlayerEntry>> {
        // The requested state is widened by expandRelationshipStates into the set of stored states
        // that should match it before the query is built.
        return flow { emit(getDatabase()) }.transformLatest { db -> emitAll(db.dao().getPlayersByRelationship(profileGuid, db.dao().expandRelationshipStates(socialRelationship))) }
    }

    override suspend fun block(entry: SocialPlayerEntry) {
        // BLOCKED is written no matter what the stored relationship was, with no resolver step.
        return getDatabase().dao().upsert(entry.normalized().copy(relationship = BlockStatus.BLOCKED))
    }

    override suspend fun getNotifications(profileGuid: String): List<PendingNotification> {
        // Each call first runs a second query over the profile's rows purely to log them.
        logEntries(profileGuid, "getNotifications")
        return getDatabase().dao().getNotifications(profileGuid)
    }

    override suspend fun sendInvite(entry: SocialPlayerEntry) {
        val newRelationship = RelationshipStateResolver.resolve(entry.relationship, BlockStatus.OUTGOING_INVITE)
        return getDatabase().dao().upsert(entry.copy(relationship = newRelationship))
    }

    override suspend fun acceptInvite(entry: SocialPlayerEntry) {
        var newRelationship = entry.relationship
        // Only the relationship states at ordinals 5 and 6 are kept; any other state is cleared.
        if (newRelationship.ordinal != 5 && newRelationship.ordinal != 6) {
            newRelationship = BlockStatus.NONE
        }
        var newNotificationState = entry.notificationState
        // Any relationship other than CONNECTED clears the notification state, so an entry reset
        // to NONE above always leaves with NotificationState.NONE as well.
        if (newRelationship != BlockStatus.CONNECTED || newNotificationState != NotificationState.NOTIFIED_ON_OUTGOING_INVITE_ACCEPTED) {
            newNotificationState = NotificationState.NONE
        }
        getDatabase().dao().upsert(entry.normalized().copy(relationship = newRelationship, notificationState = newNotificationState))
    }

    override suspend fun cancelInvite(entry: SocialPlayerEntry) {
        val newRelationship = RelationshipStateResolver.resolve(entry.relationship, BlockStatus.NONE)
        // cancelInvite and removeFriend are identical: both resolve the current relationship
        // against NONE after normalizing the entry.
        return getDatabase().dao().upsert(entry.normalized().copy(relationship = newRelationship))
    }

    override suspend fun removeFriend(entry: SocialPlayerEntry) {
        val newRelationship = RelationshipStateResolver.resolve(entry.relationship, BlockStatus.NONE)
        return getDatabase().dao().upsert(entry.normalized().copy(relationship = newRelationship))
    }

    override suspend fun unblock(entry: SocialPlayerEntry) {
        // Unlike cancelInvite, this skips the resolver, so any prior state becomes NONE.
        return getDatabase().dao().upsert(entry.normalized().copy(relationship = BlockStatus.NONE))
    }

    public suspend fun logEntries(profileGuid: String?, source: String) {
        // A null profile makes logging a silent no-op.
        profileGuid ?: return
        val dao = getDatabase().dao() as SocialPlayerDaoImpl
        val query = RoomSQLiteQuery.acquire("SELECT * FROM social_player_table WHERE profile_guid = ? ", 1)
        query.bindString(1, profileGuid)
        val cancellationSignal = createCancellationSignal()
        val profileEntries: List<SocialPlayerEntry> = CoroutinesRoom.execute(dao.db, false, cancellationSignal, ProfilePlayersCallable(dao, query))
        Log.d(TAG, "profileGuid = " + profileGuid + ", entries.size = " + profileEntries.size + ", source = " + source)
        for (profileEntry in profileEntries) {
            Log.d(TAG, " " + profileEntry.playerName + ":  " + profileEntry.relationship + ", " + profileEntry.notificationState + " -- " + profileEntry.statusText + " ")
        }
    }

    // The server's real-time changes: an invite or an accepted invite is merged as a server report is
    // (stored handle and avatar kept, a notice made due); a block or an ended friendship changes the stored relationship.
    override suspend fun onPlayerBlocked(profileGuid: String?, eventData: app.social.SocialEventData) {
        // The return inside the argument list leaves the handler before updateRelationship runs
        // when the profile guid is null.
        updateRelationship(profileGuid ?: return, eventData.playerId, BlockStatus.BLOCKED)
    }

    override suspend fun onInviteReceived(eventData: app.social.SocialEventData, profileGuid: String?) {
        // Only the profile, the player and the new state are known from the event; the five
        // remaining invite fields are passed as null.
        handleEvent(PendingInvite(profileGuid ?: return, eventData.playerId, BlockStatus.INCOMING_INVITE, null, null, null, null, null))
    }

    override suspend fun onInviteAccepted(eventData: app.social.SocialEventData, profileGuid: String?) {
        handleEvent(PendingInvite(profileGuid ?: return, eventData.playerId, BlockStatus.CONNECTED, null, null, null, null, null))
    }

    override suspend fun onFriendshipRemoved(eventData: app.social.SocialEventData, profileGuid: String?) {
        updateRelationship(profileGuid ?: return, eventData.playerId, BlockStatus.NONE)
    }

    override suspend fun onPresenceChanged(profileGuid: String?, eventData: app.social.SocialEventData, status: PresenceStatus, gameId: Int?) {
        // The event's updatedAt becomes the presence timestamp, and the player id fills
        // updatePresence's second parameter.
        updatePresence(profileGuid ?: return, eventData.playerId, status, eventData.updatedAt, gameId)
    }
}
