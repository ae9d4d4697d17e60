/*
 * A list row for an invite, keyed by the player's id.
 */
package social.player

data class InviteItem(val socialPlayer: SocialPlayer) : PlayerListItem(id = socialPlayer.id)
