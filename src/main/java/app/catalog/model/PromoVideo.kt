/*
 * Holds one nullable Video, which carries a videoId, artwork and onViewable.
 */
package app.catalog.model

data class PromoVideo(
  val video: Video?
)
