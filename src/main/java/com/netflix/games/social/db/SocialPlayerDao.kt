/*
 * Keeps one row per player for each profile in the social player table, and turns those rows into
 * player lists and pending notifications, either as flows or as one-shot suspend reads. Every
 * write that should raise events goes through upsertPlayer. It replaces the row and then compares
 * the previous row with the new one to tell SocialEventHandler about friends added, friends
 * removed and presence changes. The transactional updaters first read the current row, then derive
 * the new relationship or notification state, then upsert. Reading first matters because the row
 * read beforehand is the old value used for that comparison.
 */
package com.netflix.games.social.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.netflix.games.player.profiles.Profile
import com.netflix.games.social.PresenceInfo
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.SocialEventHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import presence.PendingInvite
import social.manager.BlockStatus
import social.manager.NotificationState
import social.manager.RelationshipStateResolver
import social.manager.toPlayer
import social.notifications.NotificationType
import social.notifications.PendingNotification
import social.player.SocialPlayer

@Dao
public abstract class SocialPlayerDao {
    /**
     * Replaces any conflicting row outright and raises no social events. Callers that need events
     * use upsertPlayer instead.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    internal abstract fun upsert(entry: SocialPlayerEntry)

    /**
     * Matches rows in an invite state that have not yet been notified, plus connected rows whose
     * accepted-invite notice is still pending.
     */
    @Query(
        """
        SELECT * FROM social_player_table
        WHERE
        profile_guid = :profileGuid
        AND
        ((relationship IN (:relationships) AND notification_state = :notificationState)
        OR
        (relationship = :inviteAccepted AND notification_state = :notificationAccepted))
    """
    )
    /**
     * The defaults fill in every state argument, so callers pass only profileGuid.
     */
    internal abstract suspend fun getNotificationsInternal(
        profileGuid: String,
        relationships: List<BlockStatus> = listOf(
            BlockStatus.INCOMING_INVITE,
            BlockStatus.MUTUAL_INVITE
        ),
        notificationState: NotificationState = NotificationState.NOTIFY_ON_INCOMING_INVITE,
        inviteAccepted: BlockStatus = BlockStatus.CONNECTED,
        notificationAccepted: NotificationState = NotificationState.NOTIFY_ON_OUTGOING_INVITE_ACCEPTED
    ): List<SocialPlayerEntry>

    @Query(
        """
        SELECT * FROM social_player_table
        WHERE
        profile_guid = :profileGuid
        AND
        ((relationship IN (:relationships) AND notification_state = :notificationState)
        OR
        (relationship = :inviteAccepted AND notification_state = :notificationAccepted))
    """
    )
    /**
     * Same selection as getNotificationsInternal, returned as a Room Flow that emits again when
     * the table changes.
     */
    internal abstract fun getNotificationsInternalFlow(
        profileGuid: String,
        relationships: List<BlockStatus> = listOf(
            BlockStatus.INCOMING_INVITE,
            BlockStatus.MUTUAL_INVITE
        ),
        notificationState: NotificationState = NotificationState.NOTIFY_ON_INCOMING_INVITE,
        inviteAccepted: BlockStatus = BlockStatus.CONNECTED,
        notificationAccepted: NotificationState = NotificationState.NOTIFY_ON_OUTGOING_INVITE_ACCEPTED
    ): Flow<List<SocialPlayerEntry>>

    /**
     * relationshipStates is usually built by expandRelationshipStates, so an incoming-invite query
     * also returns mutual invites.
     */
    @Query("SELECT * FROM social_player_table WHERE profile_guid = :profileGuid and relationship IN (:relationshipStates)")
    internal abstract fun getPlayersByRelationship(
        profileGuid: String,
        relationshipStates: List<BlockStatus>
    ): Flow<List<SocialPlayerEntry>>

    @Query("SELECT * FROM social_player_table WHERE profile_guid = :profileGuid")
    internal abstract fun observePlayer(profileGuid: String): Flow<SocialPlayerEntry>

    /**
     * Raw delete with no events. deletePlayer wraps it so the removed row can be returned.
     */
    @Query("DELETE FROM social_player_table WHERE profile_guid = :profileGuid AND player_id = :playerId")
    internal abstract suspend fun delete(profileGuid: String, playerId: String)

    /** Deletes a player, giving the deleted entry (null when none was stored). */
    @Transaction
    internal open suspend fun deletePlayer(profileGuid: String, playerId: String): SocialPlayerEntry? =
        getPlayer(profileGuid, playerId)?.also { delete(profileGuid, playerId) }

    /**
     * At most one row is expected per profile and player pair, since the callers treat the result
     * as a single entry.
     */
    @Query("SELECT * FROM social_player_table WHERE profile_guid = :profileGuid AND player_id = :playerId")
    internal abstract suspend fun getPlayer(profileGuid: String, playerId: String): SocialPlayerEntry?

    @Query("SELECT EXISTS (SELECT 1 FROM social_player_table)")
    internal abstract suspend fun doPlayersExist(): Boolean

    /**
     * One-shot counterpart of getPlayersByRelationship, used inside refreshNotifications.
     */
    @Query("SELECT * FROM social_player_table WHERE profile_guid = :profileGuid AND relationship IN (:states)")
    internal abstract suspend fun getPlayersByState(
        profileGuid: String,
        states: List<BlockStatus>
    ): List<SocialPlayerEntry>

    /**
     * Insert or update a [SocialPlayerEntry].
     *
     * @param entry The entry to insert or update.
     * @param old The current entry, represented as a [SocialPlayerEntry], if there is one.
     * @param socialEventHandler An [SocialEventHandler] instance for notifying the application of
     * social events.
     * @param suppressNotification If true, notifications will be suppressed.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    internal open suspend fun upsertPlayer(
        entry: SocialPlayerEntry,
        old: SocialPlayerEntry?,
        socialEventHandler: SocialEventHandler,
        suppressNotification: Boolean
    ) {
        // The row is written even when notifications are suppressed. Only the events are skipped.
        upsert(entry)
        if (suppressNotification) return
        notifyChanges(old, entry, socialEventHandler)
    }

    /**
     * Rows whose notification state is neither pending state are dropped by mapNotNull. For
     * example, a NOTIFIED_ON_INCOMING_INVITE row yields a null type and no notification.
     */
    private fun toNotifications(entries: List<SocialPlayerEntry>): List<PendingNotification> =
        entries.mapNotNull { entry ->
            val player = entry.toPlayer()
            val indicator = entry.notificationState
            val type =
                if (indicator == NotificationState.NOTIFY_ON_OUTGOING_INVITE_ACCEPTED) NotificationType.OUTGOING_INVITE_ACCEPTED
                else if (indicator == NotificationState.NOTIFY_ON_INCOMING_INVITE) NotificationType.INCOMING_INVITE
                else null

            type?.let {
                PendingNotification(
                    player,
                    type
                )
            }
        }

    // incoming invites are looked up together with mutual invites
    internal fun expandRelationshipStates(state: BlockStatus): List<BlockStatus> =
        when (state) {
            // For example, INCOMING_INVITE becomes [INCOMING_INVITE, MUTUAL_INVITE], while
            // CONNECTED stays [CONNECTED].
            BlockStatus.INCOMING_INVITE -> listOf(BlockStatus.INCOMING_INVITE, BlockStatus.MUTUAL_INVITE)
            else -> listOf(state)
        }

    public open fun getNotificationsFlow(profileGuid: String): Flow<List<PendingNotification>> =
        getNotificationsInternalFlow(profileGuid).map { toNotifications(it) }

    public open fun getPlayers(profileGuid: String, relationshipStates: BlockStatus): Flow<List<SocialPlayer>> =
        getPlayersByRelationship(profileGuid, expandRelationshipStates(relationshipStates)).map { entries ->
            entries.filter {
                // Rows missing a name or an avatar are left out of the emitted list but stay
                // stored.
                it.name != null && it.avatar != null
            }.map { it.toPlayer() }
        }

    public open suspend fun getNotifications(profileGuid: String): List<PendingNotification> =
        toNotifications(getNotificationsInternal(profileGuid))

    private fun SocialPlayerDao.mergeInvite(
        invite: PendingInvite,
        entry: SocialPlayerEntry?
    ): SocialPlayerEntry {
        // The notification state is derived from the stored entry, which may be null, together
        // with the invite's state. fromInvite then combines all three into the row to store.
        val indicator = NotificationState.resolve(entry, invite.state)
        return SocialPlayerEntry.fromInvite(invite, entry, indicator)
    }

    private fun notifyChanges(
        old: SocialPlayerEntry?,
        entry: SocialPlayerEntry,
        socialEventHandler: SocialEventHandler
    ) {
        // A null old row counts as not connected, so a brand-new row stored as CONNECTED is
        // reported as a friend added.
        val friendAdded =
            old?.relationship != BlockStatus.CONNECTED && entry.relationship == BlockStatus.CONNECTED
        val friendRemoved =
            old?.relationship == BlockStatus.CONNECTED && entry.relationship != BlockStatus.CONNECTED
        // old is non-null whenever friendRemoved is true, because that check compares old's
        // relationship to CONNECTED. The removed profile uses the old row's id and name.
        if (friendRemoved) socialEventHandler.onFriendRemoved(Profile(old!!.playerId, old.name))
        else if (friendAdded) socialEventHandler.onFriendAdded(Profile(entry.playerId, entry.name))

        // Presence events fire only for players who were already connected before this write. A
        // newly added friend gets onFriendAdded but no presence event in the same call.
        val confirmed = entry.relationship == BlockStatus.CONNECTED && !friendAdded && old != null
        if (confirmed) {
            val presenceChanged = old!!.presence != entry.presence
            if (presenceChanged) socialEventHandler.onPresenceUpdated(
                PresenceInfo(
                    entry.playerId,
                    entry.presence
                )
            )
        }
    }

    @Transaction
    internal open suspend fun applyInviteUpdate(
        invite: PendingInvite,
        socialEventHandler: SocialEventHandler
    ) {
        // The existing row is read before merging so it can serve both as merge input and as the
        // old value for events.
        val entry = getPlayer(invite.profileGuid, invite.playerId)
        val merged = mergeInvite(invite, entry)
        upsertPlayer(merged, entry, socialEventHandler, false)
    }

    @Transaction
    internal open suspend fun refreshNotifications(
        profileGuid: String,
        activeInvites: List<PendingInvite>,
        socialEventHandler: SocialEventHandler,
        relationship: BlockStatus
    ) {
        // Events are silenced only while the whole table is empty, across all profiles, so a first
        // fill does not flood the handler.
        val silent = !doPlayersExist()

        val states = expandRelationshipStates(relationship)
        val entries: List<SocialPlayerEntry> = getPlayersByState(profileGuid, states)

        // Stored rows in the expanded states, keyed by player id, so each invite can find its
        // previous row.
        val index = entries.associateBy { it.playerId }
        // Despite its name, this set holds the ids of the active invites. The loop below uses it
        // to skip rows just rewritten from an invite.
        val stale = activeInvites.map { it.playerId }.toSet()

        activeInvites.forEach {
            val old = index[it.playerId]
            // Invites for players with no stored row merge against null and are inserted as new
            // rows.
            upsertPlayer(mergeInvite(it, old), old, socialEventHandler, silent)
        }

        entries.forEach {
            // skip active invites/requests
            if (it.playerId !in stale)
                // Stored rows in these states that no longer have an active invite are replaced
                // with entry.refreshed(), and events are raised from the difference.
                upsertPlayer(it.refreshed(), it, socialEventHandler, silent)
        }
    }

    @Transaction
    internal open suspend fun notifyPlayers(
        profileGuid: String,
        notifications: List<PendingNotification>,
        socialEventHandler: SocialEventHandler
    ) {
        notifications.forEach {
            // Notifications for players without a stored row are skipped without error.
            val entry = getPlayer(profileGuid, it.player.id) ?: return@forEach

            val state = entry.notificationState
            // An incoming-invite notice marks the row as notified, unless an accepted-invite
            // notice is still pending. In that case the pending state is kept, so the accepted
            // notice is not lost.
            val notification = when (it.type) {
                NotificationType.INCOMING_INVITE ->
                    if (state == NotificationState.NOTIFY_ON_OUTGOING_INVITE_ACCEPTED) state
                    else NotificationState.NOTIFIED_ON_INCOMING_INVITE
                NotificationType.OUTGOING_INVITE_ACCEPTED ->
                    NotificationState.NOTIFIED_ON_OUTGOING_INVITE_ACCEPTED
            }
            val updated = entry.copy(notificationState = notification)
            // Marking a row as notified changes only notificationState, so notifyChanges normally
            // finds nothing to report.
            upsertPlayer(updated, entry, socialEventHandler, false)
        }
    }

    @Transaction
    internal open suspend fun updatePresence(
        profileGuid: String,
        playerId: String,
        presence: PresenceStatus,
        activityId: Long?,
        offlineOnDisconnect: Int?,
        socialEventHandler: SocialEventHandler
    ): SocialPlayerEntry? {
        // Returns null without writing when the player is unknown or the update is older than the
        // stored one.
        val entry = getPlayer(profileGuid, playerId) ?: return null

        // stale data; ignore
        if (activityId != null && activityId < entry.in_progress) return null
        // For example, with in_progress 5 an activityId of 3 is ignored, while 5 or 7 is applied.
        // A null activityId keeps 5. sessionId is always overwritten, and a null value clears it.
        val updated = entry.copy(
            presence = presence,
            in_progress = activityId ?: entry.in_progress,
            sessionId = offlineOnDisconnect
        )

        upsertPlayer(updated, entry, socialEventHandler, false)
        return updated
    }

    @Transaction
    internal open suspend fun updateRelationship(
        profileGuid: String,
        playerId: String,
        relationshipState: BlockStatus,
        socialEventHandler: SocialEventHandler
    ): SocialPlayerEntry? {
        val entry = getPlayer(profileGuid, playerId) ?: return null

        // The requested state is not stored directly. It is first combined with the current
        // relationship by RelationshipStateResolver.
        val effectiveState = RelationshipStateResolver.resolve(entry.relationship, relationshipState)

        val state = entry.notificationState
        // An invite state raises a new incoming notice unless one is already pending or was
        // already delivered. Reaching CONNECTED queues an accepted notice. Any other state clears
        // the notification.
        val notification = when (effectiveState) {
            BlockStatus.INCOMING_INVITE, BlockStatus.MUTUAL_INVITE ->
                if (state != NotificationState.NOTIFY_ON_INCOMING_INVITE
                    && state != NotificationState.NOTIFIED_ON_INCOMING_INVITE
                )
                    NotificationState.NOTIFY_ON_INCOMING_INVITE
                else state

            BlockStatus.CONNECTED -> NotificationState.NOTIFY_ON_OUTGOING_INVITE_ACCEPTED
            else -> NotificationState.NONE
        }

        val updated = entry.copy(relationship = effectiveState, notificationState = notification)
        // A change to or from CONNECTED here raises onFriendAdded or onFriendRemoved through
        // notifyChanges.
        upsertPlayer(updated, entry, socialEventHandler, false)
        return updated
    }
}
