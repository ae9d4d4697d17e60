/*
 * Supplies DiscoveryViewModel with its repository, client logger and menu type, which
 * ViewModelProvider cannot pass on its own.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.games.discovery.cl.DiscoveryCl
import com.netflix.games.discovery.uiInfra.api.DiscoveryRepo
import com.netflix.mediaclient.ui.menu.MenuSettingType

/** Builds the discovery menu's DiscoveryViewModel for the page of [menuSettingType]. */
class DiscoveryViewModelFactory(
    private val repository: DiscoveryRepo,
    private val cl: DiscoveryCl,
    private val menuSettingType: MenuSettingType,
) : ViewModelProvider.Factory {
    /**
     * modelClass is not checked, so this factory is only good for requests of DiscoveryViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        DiscoveryViewModel(repository, cl, menuSettingType) as T
}
