package app.social

/**
 * The real-time social events: the message type the subscription asks for and the key its topic carries.
 * The server's names aren't in the source; these are chosen.
 */
enum class SocialEventType(val messageType: String, val topicKey: String) {
    BLOCKED("ngpPlayerBlocked", "ngp-player-blocked"),
    UNBLOCKED("ngpPlayerUnblocked", "ngp-player-unblocked"),
    INVITE_RECEIVED("ngpFriendshipInvitationReceived", "ngp-friendship-invitation-received"),
    INVITE_ACCEPTED("ngpFriendshipInvitationAccepted", "ngp-friendship-invitation-accepted"),
    INVITE_WITHDRAWN("ngpFriendshipInvitationWithdrawn", "ngp-friendship-invitation-withdrawn"),
    FRIENDSHIP_REMOVED("ngpFriendshipRemoved", "ngp-friendship-removed"),
    PRESENCE("ngpPlayerPresence", "ngp-player-presence"),
}

/** The real-time social event handler (NrtsEventHandlerImpl). */
interface RankFetchState
