/*
 * Input that names a player by id or handle; each field may be left Absent.
 */
package app.graphql.types

import com.apollographql.apollo3.api.Optional
import kotlin.String

data class NGPPlayerInput(
  val id: Optional<String?>,
  val handle: Optional<String?>,
)
