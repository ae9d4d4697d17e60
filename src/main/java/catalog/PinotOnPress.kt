package catalog

/** What a press on a game of the games page does: its action's type. */
data class PinotOnPress(val actionType: String?)
