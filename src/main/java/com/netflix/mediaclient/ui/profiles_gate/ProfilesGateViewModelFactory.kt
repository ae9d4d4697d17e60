/*
 * Builds a ProfilesGateViewModel with a new ProfilesGateRepositoryImpl on each create call, and
 * rejects any other requested class.
 */
package com.netflix.mediaclient.ui.profiles_gate

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

@StabilityInferred(parameters = 1)
public class ProfilesGateViewModelFactory : ViewModelProvider.Factory {

  private companion object {
    private lateinit var illegalArgumentMessage: String
    private lateinit var modelClassParamName: String

    /**
     * The messages are decoded once, when the companion is initialized, so they are set before
     * create can throw.
     */
    init {
      initMessages(false)
    }

    private fun initMessages(reinitialize: Boolean) {
      // When reinitialize is true, a plain pass runs first and then the fields are assigned again
      // from the same inputs.
      if (reinitialize) initMessages(false)

      illegalArgumentMessage = ProfilesGateRepositoryImpl.decode("")
      modelClassParamName = ProfilesGateRepositoryImpl.decode("")
    }
  }

  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    if (!modelClass.isAssignableFrom(ProfilesGateViewModel::class.java)) {
      throw IllegalArgumentException(illegalArgumentMessage)
    }

    // The unchecked cast holds because the check above ensures T is a supertype of
    // ProfilesGateViewModel.
    return ProfilesGateViewModel(ProfilesGateRepositoryImpl()) as T
  }
}
