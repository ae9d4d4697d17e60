/*
 * Declares the local social store's operations, keyed by profile guid. It offers flows that
 * observe one player or the players of one relationship, suspend calls for the player's own
 * relationship changes, and handlers for the server's real-time events. toPlayer maps a stored
 * entry for the screens, treating only ONLINE presence as Available and every other presence as
 * Offline, with an empty list and a null last argument.
 */
package social.manager

import app.social.SocialEventData
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.db.SocialPlayerEntry
import kotlinx.coroutines.flow.Flow
import social.notifications.PendingNotification

/** The local social store: the profile's players by relationship, the player's own changes and the server's real-time ones. */
interface SocialRepository {
    fun observePlayer(profileGuid: String): Flow<SocialPlayerEntry>
    fun observePlayersByRelationship(profileGuid: String, socialRelationship: BlockStatus): Flow<List<SocialPlayerEntry>>
    suspend fun getNotifications(profileGuid: String): List<PendingNotification>
    suspend fun sendInvite(entry: SocialPlayerEntry)
    suspend fun acceptInvite(entry: SocialPlayerEntry)
    suspend fun cancelInvite(entry: SocialPlayerEntry)
    suspend fun removeFriend(entry: SocialPlayerEntry)
    suspend fun block(entry: SocialPlayerEntry)
    suspend fun unblock(entry: SocialPlayerEntry)
    /**
     * The result is nullable, so callers must handle getting no entry back.
     */
    suspend fun updateRelationship(profileGuid: String, playerGuid: String, relationship: BlockStatus): SocialPlayerEntry?
    suspend fun onPlayerBlocked(profileGuid: String?, eventData: SocialEventData)
    /**
     * These three handlers take the event first and the profile guid second, while onPlayerBlocked
     * and onPresenceChanged take the guid first. In all of them the guid may be null.
     */
    suspend fun onInviteReceived(eventData: SocialEventData, profileGuid: String?)
    suspend fun onInviteAccepted(eventData: SocialEventData, profileGuid: String?)
    suspend fun onFriendshipRemoved(eventData: SocialEventData, profileGuid: String?)
    /**
     * gameId may be null alongside the new presence status.
     */
    suspend fun onPresenceChanged(profileGuid: String?, eventData: SocialEventData, status: PresenceStatus, gameId: Int?)
}

/** An entry as the social screens show it. */
fun SocialPlayerEntry.toPlayer(): social.player.SocialPlayer = social.player.SocialPlayer(
    playerId, name, avatar,
    if (presence == PresenceStatus.ONLINE) social.player.PlayerAvailability.Available else social.player.PlayerAvailability.Offline,
    emptyList(), relationship, statusText, sessionId, null,
)

/** The social agent, as the real-time handler knows it. */
typealias NrtsSession = com.netflix.games.social.SocialUiAgent
