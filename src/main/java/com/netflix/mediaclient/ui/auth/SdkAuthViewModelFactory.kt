/*
 * Saved-state view model factory that builds the auth view model with a new repository and the
 * saved state handle the framework supplies for that model.
 */
package com.netflix.mediaclient.ui.auth

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

class SdkAuthViewModelFactory : AbstractSavedStateViewModelFactory {

    constructor(owner: SavedStateRegistryOwner, defaultArgs: Bundle? = null)
        : super(owner, defaultArgs)

    public override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // isAssignableFrom also accepts a request for a supertype of the auth model, such as
        // ViewModel itself; any unrelated class throws instead.
        return if (modelClass.isAssignableFrom(SdkAuthViewModel::class.java))
            SdkAuthViewModel(SdkAuthRepository(), handle) as T
        else
            throw IllegalArgumentException(unassignableMessage)
    }

    private companion object {
        val unassignableMessage = RecaptchaManager.decodeString("")
    }
}
