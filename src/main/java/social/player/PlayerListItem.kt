package social.player

/** A row of a social list, keyed by the player's id. */
abstract class PlayerListItem(val id: String) {
    /** The row's key in the list. */
    val key: Any get() = id

    /** The key that the row's impression reports. */
    fun impressionKey(): String = id
}
