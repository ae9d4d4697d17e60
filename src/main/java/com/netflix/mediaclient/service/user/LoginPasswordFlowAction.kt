package com.netflix.mediaclient.service.user

internal class LoginPasswordFlowAction(private val controller: UserAgentImpl2) {
    suspend operator fun invoke() {
        val sdkUiApi = controller.platformContext.getSdkUiApi()
        sdkUiApi.completeLoginPasswordUIFlow()
    }
}
