package com.netflix.games.social.ui.models

/** The menu's view of the online visibility setting: the game title shows to friends (with the current game's title), or it is hidden. */
sealed class OnlineVisibilitySettingWrapper {
    data class WithGameTitle(val title: String?) : OnlineVisibilitySettingWrapper()

    object WithoutGameTitle : OnlineVisibilitySettingWrapper()
}
