/*
 * Turns each true value from a collected Boolean flow into a finish-with-success event, but only
 * while the model is not yet finished and the stored current flow allows it.
 */
package com.netflix.mediaclient.ui.auth

import kotlinx.coroutines.flow.FlowCollector

internal class AuthFlowCollector(
    private val model: SdkAuthViewModel
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        val currentFlow = model.store.get<SdkAuthViewModel.AuthFlow>(KEY_CURRENT_FLOW)

        if (!model.finished.get() && value) {
            // Only the welcome, login and privacy flows post the event; any other flow value is
            // ignored, so the screen stays open.
            when (currentFlow) {
                SdkAuthViewModel.AuthFlow.WELCOME,
                SdkAuthViewModel.AuthFlow.LOGIN,
                SdkAuthViewModel.AuthFlow.PRIVACY -> {
                    model.eventLiveData.postValue(SdkAuthViewModel.Event.FinishWithSuccess)
                }
                else -> Unit // ignore
            }
        }
    }

    private companion object {
        val KEY_CURRENT_FLOW = RecaptchaManager.decodeString("")
    }
}
