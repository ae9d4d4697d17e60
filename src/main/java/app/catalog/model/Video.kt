package app.catalog.model

import models.Artwork2

/**
 * Associated video
 */
data class Video(
  val __typename: String,
  val videoId: Int,
  val artwork: Artwork2?,
  val onViewable: OnViewable?
)
