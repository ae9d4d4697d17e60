/*
 * Carries the inviting player's id for declining; byPassSuccessState defaults to false.
 */
package app.events

data class OnIncomingInviteDeclineClick(val playerId: String, val byPassSuccessState: Boolean = false) : UiActionEvent
