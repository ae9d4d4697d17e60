/*
 * Fetches the SDK UI service from the controller's locator and finishes the profile-gate flow,
 * giving deletion of the current profile elsewhere as reason.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.ui.api.SdkUiApi

import com.netflix.mediaclient.ui.api.ProfileGateReason

internal class ProfileGateFlowAction(private val controller: UserAgentImpl2) {
    suspend operator fun invoke() {
        val sdkUiApi = controller.serviceLocator().get(SdkUiApi::class.java)!!
        sdkUiApi.completeShowProfileGateFlow(ProfileGateReason.currentProfileDeletedElsewhere)
    }
}
