/*
 * Callable step that hands a stored Status, and that status's message, to the view model's logout
 * handler.
 */
package com.netflix.mediaclient.ui.menu

import com.netflix.mediaclient.android.app.Status

import kotlinx.coroutines.CoroutineScope

private class MenuSettingsViewModelLogout(
    private val model: MenuSettingsViewModel,
    private val status: Status
) {

    operator fun invoke(
        scope: CoroutineScope
    ) {
        model.handleLogoutResponse(status, status.message)
    }
}
