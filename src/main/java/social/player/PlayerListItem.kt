package social.player

/** A row of a social list, keyed by the player's id. */
abstract class PlayerListItem(val id: String)
