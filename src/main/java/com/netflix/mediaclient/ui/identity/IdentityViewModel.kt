/*
 * Holds the handle screen's state as LiveData and runs its network calls as coroutines in
 * viewModelScope through IdentityRepositoryImpl. Suggestions and availability checks each keep one
 * Job, and each new request cancels the one before it; saves are never cancelled. Availability and
 * save results go out as Event values on uiEvents, while the profile, suggested handle, tooltip
 * flag and suggest-button state are held values. startValidateInputCLSession must run before
 * endValidateInputCLSession, whose logged duration counts from the time it records.
 */
package com.netflix.mediaclient.ui.identity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.identity.autohandle.HandleFetchResultCode
import app.identity.autohandle.HandleSaveResultCode
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.SingleLiveEvent
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import com.netflix.nfgsdk.internal.playeridentity.network.CheckHandleAvailabilityRequest
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The handle screen's state: the profile, the handle rules, the availability check as the player types, the save,
 * and the auto-suggested handles (with their tooltip, shown once per profile).
 */
class IdentityViewModel(private val repository: IdentityRepositoryImpl) : ViewModel() {
    /**
     * Results posted on uiEvents; status carries whatever the repository returned for the request,
     * null included.
     */
    sealed class Event {
        class HandleAvailabilityResult(val status: CheckHandleAvailabilityRequest.Result?) : Event()
        class SetHandleResult(val status: SetHandleRequest.Result?) : Event()
    }

    enum class HandleCheckError { INVALID_CHAR, MAX_COUNT_EXCEEDED, TOO_SHORT_COUNT, HIDE_ERROR, NOT_AVAILABLE }

    /**
     * ENABLED lets the player ask for a suggestion, DISABLED covers a running request or a
     * throttle wait, and NOT_AVAILABLE follows a NoMoreSuggestHandlesError or a failed lookup.
     */
    enum class SuggestHandleState { ENABLED, DISABLED, NOT_AVAILABLE }

    // The handle rules (chosen: the server's handle configuration isn't fetched)
    val minLength = 3
    val maxLength = 16
    /**
     * Matches one or more ASCII letters, digits or underscores: "ab_1" passes, "ab-1" fails;
     * length isn't part of the pattern.
     */
    val regex = Regex("[A-Za-z0-9_]+")

    val uiEvents: LiveData<Event?> = SingleLiveEvent()
    val profile: LiveData<UserProfile?> = MutableLiveData()
    val suggestedHandle: LiveData<String> = MutableLiveData()
    val showSuggestHandleTooltip: LiveData<Boolean> = MutableLiveData(false)
    /**
     * Starts NOT_AVAILABLE, so the suggest button stays off until enableSuggestHandle or a
     * successful suggestion.
     */
    val suggestHandleState: LiveData<SuggestHandleState> = MutableLiveData(SuggestHandleState.NOT_AVAILABLE)

    private var suggestHandleJob: Job? = null
    private var availabilityJob: Job? = null
    private var validateStart = 0L

    fun fetchProfilesList() {
        (profile as MutableLiveData).value = repository.currentProfile()
    }

    fun enableSuggestHandle() {
        (suggestHandleState as MutableLiveData).value = SuggestHandleState.ENABLED
    }

    /** Asks for a handle: a prefetched one unless the player pressed the suggest button ([userRequested]). */
    fun suggestHandle(userRequested: Boolean, creatingHandle: Boolean) {
        val state = suggestHandleState as MutableLiveData
        // The previous request is cancelled first so two never run side by side.
        suggestHandleJob?.cancel()
        state.value = SuggestHandleState.DISABLED
        suggestHandleJob = viewModelScope.launch {
            val result = try {
                // Passes true when the player didn't ask, letting the repository serve a
                // prefetched handle.
                repository.suggestHandle(!userRequested)
            } catch (e: UninitializedPropertyAccessException) {
                null // the agent isn't set up (no signed-in user yet)
            }
            // A null result, including the exception case above, shares the
            // NoMoreSuggestHandlesError branch and turns the button NOT_AVAILABLE.
            when (result?.status) {
                HandleFetchResultCode.Ok -> {
                    (suggestedHandle as MutableLiveData).value = result.handle ?: ""
                    state.value = SuggestHandleState.ENABLED
                    // The tooltip is raised only for an automatic suggestion while creating a
                    // handle, and only if the repository hasn't recorded it as shown.
                    if (creatingHandle && !userRequested && !repository.suggestTooltipShown()) {
                        (showSuggestHandleTooltip as MutableLiveData).value = true
                    }
                }
                HandleFetchResultCode.NoMoreSuggestHandlesError, null -> state.value = SuggestHandleState.NOT_AVAILABLE
                HandleFetchResultCode.ThrottledError -> {
                    // The button stays DISABLED for the server's retryMs, e.g. 3000 gives a
                    // three-second wait; if the job is cancelled here, only cancelSuggestHandleJob
                    // re-enables it.
                    delay(result.retryMs.toLong())
                    state.value = SuggestHandleState.ENABLED
                }
                else -> state.value = SuggestHandleState.ENABLED
            }
        }
    }

    /**
     * Re-enables only a button left DISABLED by the cancelled request; NOT_AVAILABLE stays as it
     * is.
     */
    fun cancelSuggestHandleJob() {
        suggestHandleJob?.cancel()
        if (suggestHandleState.value == SuggestHandleState.DISABLED) enableSuggestHandle()
    }

    fun cancelHandleAvailabilityCheck() {
        availabilityJob?.cancel()
    }

    fun checkHandleAvailability(handle: String) {
        // Cancels the check for earlier text before starting one for handle; a completed check
        // posts a HandleAvailabilityResult.
        availabilityJob?.cancel()
        availabilityJob = viewModelScope.launch {
            val result = repository.checkHandleAvailability(handle)
            (uiEvents as MutableLiveData).value = Event.HandleAvailabilityResult(result)
        }
    }

    fun setHandle(handle: String, creatingHandle: Boolean) {
        viewModelScope.launch {
            (uiEvents as MutableLiveData).value = Event.SetHandleResult(repository.setHandle(handle))
        }
    }

    fun startValidateInputCLSession() {
        validateStart = System.currentTimeMillis()
    }

    fun createAlertFieldsWithErrorCodeForCL(errorCode: String): AlertFields = AlertFields(null, null, errorCode, null)

    /** Logs a handle that failed the local rules as an identity error. */
    fun endValidateInputCLSession(result: CheckHandleAvailabilityRequest.Result) {
        if (result.resultCode() == HandleSaveResultCode.Ok) return
        val code = result.alertFields()?.errorCode
        // Elapsed time is now minus validateStart, e.g. started at 1000 and ended at 1450 gives
        // "450".
        val details = ErrorDetails(result.resultCode().name, code, true, null, arrayOf((System.currentTimeMillis() - validateStart).toString()))
        Logger.logEvent(ErrorOccurred(null, ErrorType.identity, details, NetflixPlatformProvider.getGamePlaySessionId()))
    }

    /** Keeps the typed text as the last handle, so a restored screen shows it rather than an older suggestion. */
    fun updateEditTextFieldForStateRestore(text: String) {
        (suggestedHandle as MutableLiveData).value = text
    }

    fun suggestHandleTooltipShown() {
        (showSuggestHandleTooltip as MutableLiveData).value = false
        // Hides the tooltip at once and records through the repository's autoHandle that it was
        // shown.
        repository.autoHandle.suggestHandleTooltipShown()
    }
}
