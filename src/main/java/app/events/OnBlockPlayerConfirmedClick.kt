/*
 * Carries the id of the player the user confirmed blocking.
 */
package app.events

data class OnBlockPlayerConfirmedClick(val playerId: String) : UiActionEvent
