/*
 * Factory that lets a ViewModelProvider build a MenuSettingsViewModel, passing along the four
 * dependencies it holds and a new MenuSettingsRepository on every create call.
 */
package com.netflix.mediaclient.ui.menu

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.netflix.games.discovery.cl.DiscoveryCl
import com.netflix.games.discovery.uiInfra.api.DiscoveryRepo
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.social.ui.SocialRepo

class MenuSettingsViewModelFactory(
    val achievementsRepo: AchievementsRepo,
    val discoveryRepo: DiscoveryRepo,
    val discoveryCl: DiscoveryCl,
    val socialRepo: SocialRepo,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(
        modelClass: Class<T>
    ): T {
        // Only MenuSettingsViewModel or a supertype of it passes; any other class fails with
        // IllegalArgumentException before anything is built.
        require(modelClass.isAssignableFrom(MenuSettingsViewModel::class.java)) {
            kAY("")
        }
        // The unchecked cast holds because the require above ensures T can refer to a
        // MenuSettingsViewModel.
        @Suppress("UNCHECKED_CAST")
        return MenuSettingsViewModel(
            repository = MenuSettingsRepository(),
            achievementsRepo = achievementsRepo,
            discoveryRepo = discoveryRepo,
            discoveryCl = discoveryCl,
            socialRepo = socialRepo
        ) as T
    }
}
