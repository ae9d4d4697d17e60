/*
 * Checks when a sign-in result closes the auth screen. events records every event the view model
 * posts. AuthFlowCollector is then fed sign-in results while the model sits on different steps,
 * and the test compares the recorded events.
 */
package com.netflix.mediaclient.ui.auth

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import status.StatusCodes

@RunWith(RobolectricTestRunner::class)
class AuthFlowRulesTest {
    private fun events(model: SdkAuthViewModel): MutableList<SdkAuthViewModel.Event> =
        mutableListOf<SdkAuthViewModel.Event>().also { list -> model.eventLiveData.observeForever { list += it } }

    @Test
    fun signInFinishesTheScreenOnlyFromItsSignInSteps() = runBlocking {
        val model = SdkAuthViewModel(SdkAuthRepository(), SavedStateHandle())
        val seen = events(model)
        model.navigate(SdkAuthViewModel.AuthFlow.PROFILES_GATE)
        // On PROFILES_GATE a true result adds no event beyond the navigation itself.
        AuthFlowCollector(model).emit(true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<SdkAuthViewModel.Event>(SdkAuthViewModel.Event.NavigateTo(SdkAuthViewModel.AuthFlow.PROFILES_GATE)), seen)

        model.navigate(SdkAuthViewModel.AuthFlow.LOGIN)
        AuthFlowCollector(model).emit(false)
        model.handleLoginResponse(StatusCodes.INCORRECT_PASSWORD)
        AuthFlowCollector(model).emit(true)
        shadowOf(Looper.getMainLooper()).idle()
        // Index 0 and 1 hold the two navigations, so index 2 is the error. The true result sent
        // while on LOGIN must come last, as FinishWithSuccess.
        assertEquals(SdkAuthViewModel.Event.ShowError(SdkAuthViewModel.AuthFlow.LOGIN, StatusCodes.INCORRECT_PASSWORD), seen[2])
        assertEquals(SdkAuthViewModel.Event.FinishWithSuccess, seen.last())
    }
}
