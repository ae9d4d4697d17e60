/*
 * Signals that the user tapped the add-friends action, carrying no data.
 */
package app.events

data object OnAddFriendsClick : UiActionEvent
