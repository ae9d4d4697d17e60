package com.netflix.mediaclient.servicemgr.interface_.user

/** A profile of the signed-in account. */
interface UserProfile {
    val isKidsProfile: Boolean
    val fullHandle: String?
    val handleConfiguration: HandleConfiguration?
}
