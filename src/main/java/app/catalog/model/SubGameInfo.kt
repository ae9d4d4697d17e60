/*
 * Fragment data holding one optional sub game, which is null when absent.
 */
package app.catalog.model

import com.apollographql.apollo3.api.Fragment

data class SubGameInfo(
  val subGame: SubGame?
) : Fragment.Data
