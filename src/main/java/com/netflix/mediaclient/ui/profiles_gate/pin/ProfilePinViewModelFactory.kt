/*
 * Builds ProfilePinViewModel for a ViewModelProvider with a new ProfilePinRepository and the
 * default dispatchers; any other requested class is rejected with an IllegalArgumentException.
 */
package com.netflix.mediaclient.ui.profiles_gate.pin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ProfilePinViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        if (modelClass.isAssignableFrom(ProfilePinViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            ProfilePinViewModel(
                repository = ProfilePinRepository(),
            ) as T
        } else {
            throw IllegalArgumentException(ProfilePinRepository.decryptString(""))
        }
}
