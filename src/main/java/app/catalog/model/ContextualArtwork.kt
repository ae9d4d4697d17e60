/*
 * Holds an optional vertical artwork, which is null when absent.
 */
package app.catalog.model

data class ContextualArtwork(
    val verticalArtwork: VerticalArtwork?
)
