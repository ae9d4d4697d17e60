package com.netflix.mediaclient.ui

/** Names of the SDK's screens. */
object NetflixActivityStateManager {
    enum class NetflixActivityName {
        ProfilesGateActivity,
        SdkAuthActivity,
        ExternalLinkActivity,
    }
}
