/*
 * Drives the profile picker screen: it loads the profile list, selects or refreshes profiles and
 * logs out. Repository calls run on ioDispatcher, and results are published after switching to
 * mainDispatcher. Results leave in two ways: the filtered list through profiles, and one-shot
 * commands such as errors, navigation and loading through navigateTo. Every public action is
 * marked @MainThread and launches its work in viewModelScope, so pending work is cancelled when
 * the ViewModel is cleared.
 */
package com.netflix.mediaclient.ui.profiles_gate

import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserProfileStorage
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.SingleLiveEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Class that backs profiles gate feature.
 */
class ProfilesGateViewModel(
    private val repository: ProfilesGateRepository,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main
) : ViewModel() {

    sealed class Event {
        data class ShowPinDialog(val profile: UserProfile) : Event()
        data class ShowError(val status: Status, val localizedMessage: String?) : Event()
        object Close : Event()
        object NavigateToHandleFlow : Event()
        object ShowLoading : Event()
    }

    private val profilesLiveData = MutableLiveData<List<UserProfile>>()
    val profiles: LiveData<List<UserProfile>>
        get() = profilesLiveData

    @MainThread
    fun fetchProfilesList() {
        viewModelScope.launch(ioDispatcher) {
            val result = repository.getProfilesList()
            withContext(mainDispatcher) {
                val status = result.status
                // A null status counts as success. On failure the list is not posted, so observers
                // keep the previous list.
                if (status != null && !status.succeeded()) {
                    navigateTo.postValue(Event.ShowError(status, null))
                    return@withContext
                }

                // Kids profiles are left out of the list
                profilesLiveData.postValue(result.profileList.filterNot { it.isKidsProfile })
            }
        }
    }

    /**
     * Refreshes the profiles and fetches the list again once the refresh succeeded.
     */
    @MainThread
    fun refreshProfilesList() {
        viewModelScope.launch(ioDispatcher) {
            val refreshStatus = repository.refreshProfiles()
            withContext(mainDispatcher) {
                // A failed refresh posts nothing. On success, fetchProfilesList launches its own
                // load, which then publishes the list or an error.
                if (refreshStatus.succeeded()) {
                    fetchProfilesList()
                }
            }
        }
    }

    @MainThread
    fun selectProfile(profile: UserProfile) {
        // Pin-locked profiles make no repository call here; the dialog event carries the profile
        // instead.
        if (profile.isProfilePinLocked) {
            navigateTo.postValue(Event.ShowPinDialog(profile))
        } else {
            // The ShowLoading below is posted as soon as this launch returns, while the selection
            // is still running on ioDispatcher.
            viewModelScope.launch(ioDispatcher) {
                val selectProfileResponse = repository.selectProfile(profile.profileGuid, "")
                withContext(mainDispatcher) {
                    val status = selectProfileResponse.status
                    val selectedProfile = selectProfileResponse.profile
                    val errorMessage = selectProfileResponse.message

                    if (status.succeeded()) {
                        // selected profile still needs a handle to be created
                        if (selectedProfile != null && UserProfileStorage.isHandleMissing(selectedProfile)) {
                            navigateTo.postValue(Event.NavigateToHandleFlow) // show handle screen
                        } else {
                            // profile is selected
                            navigateTo.postValue(Event.Close)
                        }
                    } else {
                        navigateTo.postValue(Event.ShowError(status, errorMessage))
                    }
                }
            }

            // Show loading while the selection runs.
            navigateTo.postValue(Event.ShowLoading)
        }
    }

    /**
     * It is declared after the methods but initialized at construction, before any of them can
     * run. Every action shares it, and each outcome posts one Event.
     */
    val navigateTo = SingleLiveEvent<Event>()

    @MainThread
    fun logout() {
        viewModelScope.launch(ioDispatcher) {
            val followUpAction = repository.logout()
            withContext(mainDispatcher) {
                // The returned status is both the outcome and, through its message, the error text
                // carried by ShowError.
                if (!followUpAction.succeeded()) {
                    navigateTo.postValue(Event.ShowError(followUpAction, followUpAction.message))
                } else {
                    navigateTo.postValue(Event.Close)
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
    }

    companion object {}
}
