package app.catalog.model

/**
 * Vertical artwork
 */
data class VerticalArtwork(
  val __typename: String,
  val basicImage: ImageField
)
