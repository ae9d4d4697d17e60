package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

/** Whether the discovery page can be reached. */
enum class InternetState { ONLINE, OFFLINE }
