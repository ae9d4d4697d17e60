/*
 * Routes an auth result to exactly one of two callbacks, so the caller decides what to do with a
 * usable token or a failure.
 */
package com.netflix.mediaclient.ui.menu

import auth.AuthResult
import status.ResultStatus

internal suspend fun MenuSettingsViewModel.openAutoLoginUrl(authResult: AuthResult,
                                                            onToken: (String) -> Unit,
                                                            onFail: () -> Unit) {
    val token = authResult.token
    // A non-Ok status, or a null, empty or whitespace-only token, goes to onFail.
    if (authResult.status == ResultStatus.Ok && !token.isNullOrBlank()) {
        onToken(token)
    } else {
        onFail()
    }
}
