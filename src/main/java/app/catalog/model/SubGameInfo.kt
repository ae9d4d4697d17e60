package app.catalog.model

import com.apollographql.apollo3.api.k0_2

/**
 * subGame is nullable, so an instance may carry no SubGame.
 */
data class SubGameInfo(
  val subGame: SubGame?
) : k0_2.a_2
