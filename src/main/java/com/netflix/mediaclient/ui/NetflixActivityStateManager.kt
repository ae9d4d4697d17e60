package com.netflix.mediaclient.ui

/** Names of the SDK's screens. */
object NetflixActivityStateManager {
    enum class NetflixActivityName {
        SdkAuthActivity,
        ExternalLinkActivity,
        SdkErrorActivity,
    }
}
