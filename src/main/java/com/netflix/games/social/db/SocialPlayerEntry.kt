package com.netflix.games.social.db

import com.netflix.games.social.PresenceStatus
import presence.PendingInvite
import social.manager.BlockStatus
import social.manager.NotificationState
import social.manager.RelationshipStateResolver

/**
 * One player known to one profile (row of social_player_table; key profile_guid + player_id):
 * handle ([name]), avatar, relationship, notice state and presence; [in_progress] is when the presence
 * last changed, [sessionId] the game the presence names.
 */
data class SocialPlayerEntry(
    val profileGuid: String,
    val playerId: String,
    val name: String?,
    val avatar: String?,
    val relationship: BlockStatus,
    val notificationState: NotificationState,
    val presence: PresenceStatus,
    val statusText: String?,
    val in_progress: Long,
    val sessionId: Int?,
) {
    val handle: String? get() = name
    val playerName: String? get() = name
    val id: String get() = playerId

    /** Before a change the player makes: no notice is due for it. */
    fun normalized(): SocialPlayerEntry = copy(notificationState = NotificationState.NONE)

    /** A stored invite or suggestion that the server no longer lists: gone (an own invite stays). */
    fun refreshed(): SocialPlayerEntry = copy(
        relationship = if (relationship == BlockStatus.MUTUAL_INVITE) BlockStatus.OUTGOING_INVITE else BlockStatus.NONE,
        notificationState = NotificationState.NONE,
    )

    companion object {
        /** [invite] over the stored [entry]; a report that tells no relationship keeps the stored one. */
        fun fromInvite(invite: PendingInvite, entry: SocialPlayerEntry?, state: NotificationState): SocialPlayerEntry {
            val old = entry?.relationship ?: BlockStatus.NONE
            return SocialPlayerEntry(
                invite.profileGuid, invite.playerId, invite.handle ?: entry?.name, invite.avatar ?: entry?.avatar,
                if (invite.state == BlockStatus.NONE) old else RelationshipStateResolver.resolve(old, invite.state),
                state, invite.presence ?: entry?.presence ?: PresenceStatus.OFFLINE, invite.statusText ?: entry?.statusText, entry?.in_progress ?: 0L, invite.gameId ?: entry?.sessionId,
            )
        }
    }
}
