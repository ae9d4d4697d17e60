/*
 * Calls onStatusUpdated on every listener registered with the user agent, in iteration order.
 */
package com.netflix.mediaclient.service.user

internal class SetHandleNotifier(private val userAgent: UserAgentImpl2) {
    suspend operator fun invoke() {
        userAgent.listeners.forEach(UserStatusListener::onStatusUpdated)
    }
}
