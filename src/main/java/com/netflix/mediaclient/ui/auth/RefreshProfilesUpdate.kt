/*
 * Suspend callback that passes the captured status to the model's refresh-profiles handler without
 * using the given coroutine scope.
 */
package com.netflix.mediaclient.ui.auth

import com.netflix.mediaclient.android.app.Status
import kotlinx.coroutines.CoroutineScope

internal class RefreshProfilesUpdate(
    private val model: SdkAuthViewModel,
    private val status: Status
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.handleRefreshProfilesResponse(status)
    }
}
