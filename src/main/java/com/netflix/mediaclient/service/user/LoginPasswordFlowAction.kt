/*
 * Looks up the SDK UI service and asks it to finish the password-login UI flow.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.ui.api.SdkUiApi

internal class LoginPasswordFlowAction(private val controller: UserAgentImpl2) {
    suspend operator fun invoke() {
        // The !! throws if no SdkUiApi is registered.
        val sdkUiApi = controller.serviceLocator().get(SdkUiApi::class.java)!!
        sdkUiApi.completeLoginPasswordUIFlow()
    }
}
