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

/** The game's ContextualSynopsis, as the detail page's summary selects it (its long description's text). */
typealias ContextualSynopsis = model.GameSummary.Synopsis

/** The game's GameDeveloper, as the detail page selects it (its name). */
typealias Developer = com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery.Named

/** The game's TaglineMessage; no file selects or reads a field of it. */
class TaglineMessage

/** The game's GamePlayFeatures; no file selects or reads a field of it. */
class Features
