/*
 * Carries the id of the player the user chose to remove.
 */
package app.events

data class OnRemoveFriendClick(val playerId: String) : UiActionEvent
