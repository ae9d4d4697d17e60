package com.netflix.mediaclient.service.user

internal class SetHandleNotifier(private val userAgent: UserAgentImpl) {
    suspend operator fun invoke() {
        userAgent.listeners.forEach(UserStatusListener::onUserStatusChanged)
    }
}
