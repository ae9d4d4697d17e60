/*
 * Suspend callback that hands the captured login status to the model's login response handler; the
 * scope argument is unused.
 */
package com.netflix.mediaclient.ui.auth

import com.netflix.mediaclient.android.app.Status
import kotlinx.coroutines.CoroutineScope

internal class LoginUpdate(private val model: SdkAuthViewModel, private val status: Status) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.handleLoginResponse(status)
    }
}
