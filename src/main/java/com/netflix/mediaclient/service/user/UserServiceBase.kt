/*
 * Holds references shared by user services, each read once from the service provider at
 * construction: its session, its sync helper, its context and a log prefix.
 */
package com.netflix.mediaclient.service.user

import android.os.Handler
import app.drm.cipher.ClientConfig

abstract class UserServiceBase(
    handler: Handler,

    val serviceProvider: UserAgentImpl2,

    val agent: ClientConfig
) {
    /**
     * Reference to user agent's state
     */
    val userState = serviceProvider.session

    /**
     * Subclasses call sync() on this after storing the current profile handle.
     */
    val syncWorker = serviceProvider.mslHelper

    /**
     * Prefix for log messages
     */
    val tag: String = userState.getPackageName()

    val appContext = serviceProvider.context
}
