package com.netflix.mediaclient.ui.menu

/** Which menu screen opens, before or after play; [path] is the server page that it shows (chosen: the names aren't given). */
enum class MenuSettingType(val path: String) {
    DISCOVERY_HOME_PRE_PLAY("games-sdk-home"),
    DISCOVERY_HOME_POST_PLAY("games-sdk-home"),
    DISCOVERY_PROFILE_GATE_PRE_PLAY("games-sdk-profile-gate"),
}
