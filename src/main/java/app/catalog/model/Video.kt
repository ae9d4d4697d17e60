package app.catalog.model

/**
 * Associated video
 */
data class Video(
  val __typename: String,
  val videoId: Int,
  val artwork: Artwork2?,
  val onViewable: OnViewable?
)
