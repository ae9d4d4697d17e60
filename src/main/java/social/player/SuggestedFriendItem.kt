/*
 * A list row for a suggested friend, keyed by the player's id.
 */
package social.player

data class SuggestedFriendItem(val socialPlayer: SocialPlayer) :
    PlayerListItem(id = socialPlayer.id) {}
