/*
 * Drives the profile PIN screen by turning user actions into one-shot navigation events.
 * selectProfile runs the repository call on the IO dispatcher, then switches to the main
 * dispatcher to post Close, NavigateToHandleCreationFlow or ShowError. cancelPinSelection posts
 * Cancelled directly. Observers read navigateTo, which returns the same event holder.
 */
package com.netflix.mediaclient.ui.profiles_gate.pin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserProfileStorage
import com.netflix.mediaclient.ui.SingleLiveEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Both dispatchers are constructor parameters with IO and Main defaults, so callers can pass in
 * other dispatchers.
 */
class ProfilePinViewModel constructor(
    private val repository: IProfilePinRepository,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
) : ViewModel() {
    private val navigationEvents = SingleLiveEvent<Event>()
    val navigateTo: SingleLiveEvent<Event>
        get() = navigationEvents

    fun cancelPinSelection() {
        navigationEvents.value = Event.Cancelled
    }

    fun selectProfile(
        profileId: String,
        pin: String,
    ) {
        viewModelScope.launch(ioDispatcher) {
            val result = repository.selectProfile(profileId, pin)
            // Event values are set only after switching to mainDispatcher, because the repository
            // call ran on ioDispatcher.
            withContext(mainDispatcher) {
                val status = result.status
                val profile = result.profile
                // A failed status always produces ShowError, even if a profile came back; a
                // success with a null profile closes the screen.
                if (status.isSuccess()) {
                    // A profile that still lacks a handle is sent to the handle creation flow
                    navigationEvents.value = if (profile != null && UserProfileStorage.isHandleMissing(profile)) {
                        Event.NavigateToHandleCreationFlow
                    } else {
                        Event.Close
                    }
                } else {
                    navigationEvents.value = Event.ShowError(status = status)
                }
            }
        }
    }

    sealed class Event {
        object Close : Event()
        object Cancelled : Event()
        object Loading : Event()
        data class ShowError(val status: Status) : Event()
        object NavigateToHandleCreationFlow : Event()
    }
}
