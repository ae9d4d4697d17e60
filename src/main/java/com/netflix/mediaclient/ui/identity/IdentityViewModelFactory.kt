/*
 * Builds IdentityViewModel with a new IdentityRepositoryImpl for any requested class that
 * IdentityViewModel can be assigned to, and throws IllegalArgumentException for any other.
 */
package com.netflix.mediaclient.ui.identity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class IdentityViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (!modelClass.isAssignableFrom(IdentityViewModel::class.java)) {
            throw IllegalArgumentException(IdentityRepositoryImpl.decodeString(""))
        }
        return IdentityViewModel(IdentityRepositoryImpl()) as T
    }
}
