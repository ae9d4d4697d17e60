/*
 * Wraps the outcome of fetching a single carousel section, in the same way as the page result.
 * Success holds the section and reports OK, while Failure holds an error code with an optional
 * message and an optional section.
 */
package com.netflix.games.discovery.network

import androidx.compose.runtime.internal.StabilityInferred
import app.catalog.model.PinotSectionData as CarouselSectionData
import status.DiscoveryErrorCode

/** Sealed result containing [CarouselSectionData] data */
sealed interface DiscoverySectionResult {
    @StabilityInferred(parameters = 0)
    data class Success(val section: CarouselSectionData) : DiscoverySectionResult {
        val status: DiscoveryErrorCode = DiscoveryErrorCode.OK
    }

    @StabilityInferred(parameters = 0)
    data class Failure(
        val status: DiscoveryErrorCode,
        val errorMessage: String? = null,
        val section: CarouselSectionData? = null,
    ) : DiscoverySectionResult
}
