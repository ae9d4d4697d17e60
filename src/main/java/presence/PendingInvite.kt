package presence

import com.netflix.games.social.PresenceStatus
import social.manager.BlockStatus

/**
 * A player as the server reports it to [profileGuid] (an invite's sender, a suggestion, a friend or a
 * looked-up player), with the relationship [state] the report tells (NONE when it tells none).
 */
data class PendingInvite(
    val profileGuid: String,
    val playerId: String,
    val state: BlockStatus,
    val handle: String?,
    val avatar: String?,
    val presence: PresenceStatus?,
    val statusText: String?,
    val gameId: Int?,
)
