package games.social.log

import com.netflix.cl.model.AppView
import com.netflix.cl.model.game.FriendshipStatus
import com.netflix.cl.model.game.PresenceStatus
import com.netflix.cl.model.game.SocialDbRecord
import social.manager.BlockStatus
import social.player.PlayerAvailability
import social.player.SocialPlayer

/**
 * Map social manager BlockStatus into relationship app view
 */
fun BlockStatus.toAppView(): AppView {
    // Branches follow the enum's declaration order.
    return when (ordinal) {
        // Ordinals 0 to 2 all map to outgoingFriendRequest; any ordinal above 6 throws. Reordering
        // the enum changes the mapping.
        0, 1, 2 -> AppView.outgoingFriendRequest
        3, 4 -> AppView.incomingFriendRequest
        5 -> AppView.connectedPlayer
        6 -> AppView.blockPlayer
        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * Map social player into social.db record
 */
fun SocialPlayer.toSocialDbRecord(avatarUrl: String): SocialDbRecord {
    // Branches follow the relationship enum's declaration order.
    val status = when (this.socialRelationship.ordinal) {
        // Depends on the relationship enum's declaration order; ordinals above 6 throw.
        0, 1 -> FriendshipStatus.notConnected
        2 -> FriendshipStatus.inviteSent
        3, 4 -> FriendshipStatus.inviteReceived
        5 -> FriendshipStatus.connected
        6 -> FriendshipStatus.blocked
        else -> throw NoWhenBranchMatchedException()
    }
    // Only Available counts as online; every other availability is reported as notAvailable.
    val presence = when (this.status) {
        PlayerAvailability.Available -> PresenceStatus.online
        else -> PresenceStatus.notAvailable
    }
    return SocialDbRecord(
        avatarUrl, status, handle, presence, id
    )
}
