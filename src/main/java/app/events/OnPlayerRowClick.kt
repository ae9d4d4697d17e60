/*
 * Carries the id of the player whose row the user tapped.
 */
package app.events

data class OnPlayerRowClick(val playerId: String) : UiActionEvent
