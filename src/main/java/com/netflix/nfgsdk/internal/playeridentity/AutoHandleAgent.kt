/*
 * Two suspending calls give a suggested handle, either prefetched or freshly fetched, and two
 * plain callbacks report a save's outcome and a shown tooltip.
 */
package com.netflix.nfgsdk.internal.playeridentity

import app.identity.SetHandleResult
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest

/** Hands out auto-generated handles to the handle screens. */
interface AutoHandleAgent {
    suspend fun usePrefetchedSuggestedHandle(): SetHandleResult

    suspend fun fetchSuggestedHandle(): SetHandleResult

    fun onSetHandleResult(handleSaveResult: SetHandleRequest.Result)

    fun suggestHandleTooltipShown()
}
