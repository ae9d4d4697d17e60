package social.manager

/** The relationship of the signed-in profile to another player; stored by ordinal, whose order the log mappers read. */
enum class BlockStatus { NONE, SUGGESTED, OUTGOING_INVITE, INCOMING_INVITE, MUTUAL_INVITE, CONNECTED, BLOCKED }

/** Whether an in-game notice is due or was shown for a player's invite or accepted invite. */
enum class NotificationState {
    NONE, NOTIFY_ON_INCOMING_INVITE, NOTIFIED_ON_INCOMING_INVITE, NOTIFY_ON_OUTGOING_INVITE_ACCEPTED, NOTIFIED_ON_OUTGOING_INVITE_ACCEPTED;

    companion object {
        /** The notice state of [entry] once the server reports [inviteState]: a new incoming invite, or an own invite now accepted, is to be shown once. */
        fun resolve(entry: com.netflix.games.social.db.SocialPlayerEntry?, inviteState: BlockStatus): NotificationState {
            val old = entry?.notificationState ?: NONE
            return when (inviteState) {
                BlockStatus.INCOMING_INVITE, BlockStatus.MUTUAL_INVITE ->
                    if (old == NOTIFY_ON_INCOMING_INVITE || old == NOTIFIED_ON_INCOMING_INVITE) old else NOTIFY_ON_INCOMING_INVITE
                BlockStatus.CONNECTED -> when (entry?.relationship) {
                    BlockStatus.OUTGOING_INVITE, BlockStatus.MUTUAL_INVITE -> NOTIFY_ON_OUTGOING_INVITE_ACCEPTED
                    BlockStatus.CONNECTED -> old
                    else -> NONE
                }
                else -> NONE
            }
        }
    }
}

/** The relationship after a change: invites both ways meet as a mutual invite; a friend or a block isn't undone by an invite. */
object RelationshipStateResolver {
    fun resolve(old: BlockStatus, new: BlockStatus): BlockStatus = when (new) {
        BlockStatus.OUTGOING_INVITE -> when (old) {
            BlockStatus.INCOMING_INVITE, BlockStatus.MUTUAL_INVITE -> BlockStatus.MUTUAL_INVITE
            BlockStatus.CONNECTED, BlockStatus.BLOCKED -> old
            else -> new
        }
        BlockStatus.INCOMING_INVITE -> when (old) {
            BlockStatus.OUTGOING_INVITE, BlockStatus.MUTUAL_INVITE -> BlockStatus.MUTUAL_INVITE
            BlockStatus.CONNECTED, BlockStatus.BLOCKED -> old
            else -> new
        }
        else -> new
    }
}

/** What a player can do to another from the social sheets. */
enum class RelationshipAction { INVITE, ACCEPT_INVITE, DECLINE_INVITE, REMOVE_FRIEND, BLOCK, UNBLOCK, REPORT }
