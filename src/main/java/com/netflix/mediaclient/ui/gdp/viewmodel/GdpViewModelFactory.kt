/*
 * Builds GdpViewModel instances for a ViewModelProvider. It passes on the repository, game id and
 * metadata UUID it holds, plus a fresh random UUID for each view model it creates.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.games.discovery.uiInfra.api.DiscoveryRepo
import java.util.UUID

/**
 * Parameters:
 *     discoveryRepo (DiscoveryRepo)
 *     gameId (Int)
 *     sharedMetadataUUID (String?)
 */
@StabilityInferred(parameters = 0)
class GdpViewModelFactory(
    private val discoveryRepo: DiscoveryRepo,
    private val gameId: Int,
    private val sharedMetadataUUID: String?
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes when the requested class is GdpViewModel or one of its supertypes, which is what
        // makes the cast below hold.
        if (modelClass.isAssignableFrom(GdpViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return GdpViewModel(discoveryRepo, gameId, UUID.randomUUID().toString(), sharedMetadataUUID) as T
        }
        // Any class outside that chain is rejected with this exception.
        throw IllegalArgumentException(unsupportedModelMessage)
    }

    companion object {
        private val unsupportedModelMessage = GameDetailPageData.decodeString("")
    }
}
