/*
 * Suspend callback that forwards a profiles result's status and profile list to the model's
 * general response handler; the scope is not used.
 */
package com.netflix.mediaclient.ui.auth

import com.netflix.mediaclient.ui.api.ProfilesResult
import kotlinx.coroutines.CoroutineScope

internal class ProfilesListUpdate(
    private val model: SdkAuthViewModel,
    private val result: ProfilesResult
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.handleResponse(result.status, result.profileList)
    }
}
