/*
 * Defines the closed set of taps the menu can report as UiEvents. Because the interface is sealed
 * and every case is a singleton object, a handler can match them exhaustively with when and
 * compare them by identity.
 */
package com.netflix.mediaclient.ui.menu.menu2

import com.netflix.mediaclient.ui.common.compose.UiEvent

/** What the menu's user taps: MenuSettingsViewModel turns each into its navigation event. */
sealed interface MenuUiEvent : UiEvent {
    object OpenAccountSettings : MenuUiEvent
    object OpenGameHandle : MenuUiEvent
    object OpenOnlineVisibility : MenuUiEvent
    object OpenCalreVel : MenuUiEvent
    object OpenCommunityGuidelines : MenuUiEvent
    object MenuItemAchievementsClicked : MenuUiEvent
    object MenuItemFriendsClicked : MenuUiEvent
    object OpenProfileSelector : MenuUiEvent
    object SignOut : MenuUiEvent
    object OpenHelp : MenuUiEvent
}
