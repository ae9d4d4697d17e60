package app.catalog.model

import app.graphql.types.Orientation
import com.apollographql.apollo3.api.Fragment

/**
 * Every field is nullable, and the list fields hold Any? elements, so callers cast each element.
 */
data class GameDetails(
  val contextualSynopsis: ContextualSynopsis?,
  val orientation: Orientation?,
  val deviceCompatibility: String?,
  val supportedLanguages: List<Any?>?,
  val version: String?,
  val releaseYear: Int?,
  val taglineMessage: TaglineMessage?,
  val developer: Developer?,
  val features: Features?,
  val horizontalArtworks: List<Any?>?,
  val verticalArtworks: List<Any?>?,
  val similarGames: List<Any?>?
) : Fragment.Data
