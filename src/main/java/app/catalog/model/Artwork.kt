/*
 * Holds an image asset as an optional key and an optional URL.
 */
package app.catalog.model

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class Artwork(
    val key: String?,
    val url: String?
)
