/*
 * Drives the sign-in screen. checkAuthStatus picks the first step and starts following sign-in
 * changes and the form configuration. login runs the sign-in on the IO dispatcher, and the handle
 * methods turn each response into an event. The current step is written to the SavedStateHandle
 * before its event is posted, so a re-created screen can skip choosing the first step.
 */
package com.netflix.mediaclient.ui.auth

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.graphql.models.PhoneCountryValue
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.SingleLiveEvent
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The sign-in screen's state: which step it shows (kept in [store] across re-creation), the phone countries
 * of the sign-in form, and the events that move the screen on.
 */
class SdkAuthViewModel(private val repository: SdkAuthRepository, val store: SavedStateHandle) : ViewModel() {
    enum class AuthFlow { WELCOME, LOGIN, PROFILES_GATE, PRIVACY }

    sealed class Event {
        data class NavigateTo(val destination: AuthFlow) : Event()
        data class ShowError(val destination: AuthFlow, val status: Status) : Event()
        object FinishWithSuccess : Event()
    }

    /**
     * navigateTo exposes the same object as a read-only LiveData, so only this class posts events.
     */
    val eventLiveData = SingleLiveEvent<Event>()
    val navigateTo: LiveData<Event>
        get() = eventLiveData

    /** Set once the screen has finished with success, so that later sign-in events change nothing. */
    val finished = AtomicBoolean(false)

    val countries = MutableLiveData<List<PhoneCountryValue>>()

    /** Opens the first step (the welcome, or the profile gate for a signed-in user) and follows sign-in from then on. */
    fun checkAuthStatus() {
        viewModelScope.launch {
            // A saved step means the screen was re-created mid-flow, so the first step is not
            // chosen again.
            if (store.get<AuthFlow>(KEY_CURRENT_FLOW) == null) {
                navigate(if (repository.isSignedIn()) AuthFlow.PROFILES_GATE else AuthFlow.WELCOME)
            }
            // collect suspends for as long as the scope lives, which is why the config fetch runs
            // in its own launch.
            repository.signedInEvents().collect(AuthFlowCollector(this@SdkAuthViewModel))
        }
        // This runs alongside the first coroutine and switches to the main thread to apply the
        // fetched configuration.
        viewModelScope.launch(Dispatchers.IO) {
            val result = repository.fetchLoginConfig()
            withContext(Dispatchers.Main, FetchLoginConfigUpdate(result, this@SdkAuthViewModel))
        }
    }

    fun navigate(destination: AuthFlow) {
        store[KEY_CURRENT_FLOW] = destination
        eventLiveData.value = Event.NavigateTo(destination)
    }

    fun login(params: LoginParams) {
        viewModelScope.launch(Dispatchers.IO) {
            val status = repository.login(params)
            // The sign-in ran on IO, so the result is applied back on the main thread.
            withContext(Dispatchers.Main, LoginUpdate(this@SdkAuthViewModel, status))
        }
    }

    fun handleLoginResponse(status: Status) {
        // A success ends the screen, and a failure keeps the user on the login step with the
        // error.
        if (status.isSuccess()) finishWithSuccess() else eventLiveData.value = Event.ShowError(AuthFlow.LOGIN, status)
    }

    fun handleProfileSelectionResponse(status: Status, profile: UserProfile?) {
        // A success without a profile still counts as a failure of the profile gate.
        if (status.isSuccess() && profile != null) finishWithSuccess()
        else eventLiveData.value = Event.ShowError(AuthFlow.PROFILES_GATE, status)
    }

    fun handleResponse(status: Status?, profiles: List<UserProfile>) {
        // A null status, a failure or an empty profile list all lead to the login step. Only a
        // success with at least one profile opens the gate.
        if (status?.isSuccess() != true || profiles.isEmpty()) navigate(AuthFlow.LOGIN) else navigate(AuthFlow.PROFILES_GATE)
    }

    fun handleRefreshProfilesResponse(status: Status) {
        // A successful refresh posts no event.
        if (!status.isSuccess()) eventLiveData.value = Event.ShowError(AuthFlow.PROFILES_GATE, status)
    }

    private fun finishWithSuccess() {
        // compareAndSet lets only the first success post FinishWithSuccess, so a later login or
        // profile event adds no second finish.
        if (finished.compareAndSet(false, true)) eventLiveData.value = Event.FinishWithSuccess
    }

    private companion object {
        val KEY_CURRENT_FLOW = RecaptchaManager.decodeString("")
    }
}
