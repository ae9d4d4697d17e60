/*
 * Sets the player handle and refreshes profiles. Status listeners are notified on the main
 * dispatcher only when this call turned the profile from not ready to ready.
 */
package com.netflix.mediaclient.service.user

import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest.Result as SetHandleResult
import app.identity.SetHandleRequest as HandleUpdater
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SetHandleTask(
    private val userAgent: UserAgentImpl2,
    private val handle: String,
) {
    suspend operator fun invoke(): SetHandleResult {
        // Captured before the request so the change in readiness can be detected after the
        // refresh.
        val wasReadyToUse = userAgent.isProfileReadyToUse()

        val result = HandleUpdater(userAgent, handle).execute()
        userAgent.refreshProfiles()

        if (!wasReadyToUse && userAgent.isProfileReadyToUse()) {
            withContext(Dispatchers.Main) {
                SetHandleNotifier(userAgent)()
            }
        }

        return result
    }
}
