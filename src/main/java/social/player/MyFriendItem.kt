/*
 * A list row for a friend, keyed by that player's id.
 */
package social.player

data class MyFriendItem(val socialPlayer: SocialPlayer) :
    PlayerListItem(id = socialPlayer.id) {}
