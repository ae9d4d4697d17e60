/*
 * Holds an Agent2 cache and an enabled flag that starts false.
 */
package com.netflix.mediaclient.service.user

import agent.state.Agent2

class UserSessionStore(@JvmField val cache: Agent2) : SessionStore {

    @JvmField
    var enabled: Boolean = false
}
