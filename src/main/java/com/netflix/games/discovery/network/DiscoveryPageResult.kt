/*
 * Wraps the outcome of fetching a discovery page. Success always carries a page and reports OK,
 * while Failure carries an error code and may also carry a message and a page.
 */
package com.netflix.games.discovery.network

import androidx.compose.runtime.internal.StabilityInferred
import app.catalog.model.PinotSectionListPage as DiscoveryPage
import status.DiscoveryErrorCode

sealed interface DiscoveryPageResult {
    @StabilityInferred(parameters = 0)
    data class Success(val page: DiscoveryPage) : DiscoveryPageResult {
        val status: DiscoveryErrorCode = DiscoveryErrorCode.OK
    }

    @StabilityInferred(parameters = 0)
    data class Failure(
        val status: DiscoveryErrorCode,
        val errorMessage: String? = null,
        val page: DiscoveryPage? = null
    ) : DiscoveryPageResult
}
