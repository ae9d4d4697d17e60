package com.netflix.mediaclient.servicemgr.interface_.user

/** The account's rules for player handles. */
interface HandleConfiguration {
    val isHandleRequired: Boolean
}
