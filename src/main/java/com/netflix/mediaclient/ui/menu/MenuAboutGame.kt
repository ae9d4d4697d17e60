package com.netflix.mediaclient.ui.menu

/** The menu's About section: the device's ESN and the SDK's, game's and build's versions. */
data class MenuAboutGame(val esn: String, val sdkVersion: String, val gameVersion: String, val gameBuildVersion: String?)
