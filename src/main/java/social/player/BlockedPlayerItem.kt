/*
 * A list row for a blocked player, keyed by that player's id.
 */
package social.player

data class BlockedPlayerItem(val socialPlayer: SocialPlayer) :
    PlayerListItem(id = socialPlayer.id) {

}
