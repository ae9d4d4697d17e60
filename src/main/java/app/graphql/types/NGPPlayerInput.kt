package app.graphql.types

import com.apollographql.apollo3.api.y0_2

/**
 * Both id and handle are wrapped in y0_2 rather than being plain Strings.
 */
data class NGPPlayerInput(
  val id: y0_2<String>,
  val handle: y0_2<String>,
)
