/*
 * Flushes the profile repository during logout, getting it lazily from the user agent.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.Log

internal class FlushLogsOnLogout(private val userAgent: UserAgentImpl2) {
    suspend operator fun invoke() {
        try {
            userAgent.profileRepositoryLazy.value.flush()
        } catch (error: Throwable) {
            // Any throwable, cancellation included, is logged here rather than rethrown, so a
            // failed flush does not fail the caller.
            Log.logThrowable(logTag, error, flushErrorMessage)
        }
    }

    private companion object {
        val flushErrorMessage: String = StringCipher.decode("")

        val logTag: String = StringCipher.decode("")
    }
}
