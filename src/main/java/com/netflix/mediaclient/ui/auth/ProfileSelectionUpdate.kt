/*
 * Suspend callback that splits a profile switch result into its status and profile and passes both
 * to the model's profile selection handler, ignoring the scope.
 */
package com.netflix.mediaclient.ui.auth

import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.CoroutineScope

internal class ProfileSelectionUpdate(
    private val model: SdkAuthViewModel,
    private val selection: UserAgent.ProfileSwitchResult
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.handleProfileSelectionResponse(selection.status, selection.profile)
    }
}
