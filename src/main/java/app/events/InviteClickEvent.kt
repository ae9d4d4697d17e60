package app.events

/** The user asked to send [playerId] a friend invitation. */
data class InviteClickEvent(val playerId: String, val byPassSuccessState: Boolean = false) : UiActionEvent
