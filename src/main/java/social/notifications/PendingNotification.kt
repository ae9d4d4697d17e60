package social.notifications

import social.player.SocialPlayer

/** The in-game notices of the social database. */
enum class NotificationType { INCOMING_INVITE, OUTGOING_INVITE_ACCEPTED }

/** A notice due for [player]. */
data class PendingNotification(val player: SocialPlayer, val type: NotificationType)
