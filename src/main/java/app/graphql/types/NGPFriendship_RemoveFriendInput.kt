/*
 * Input holding one required, non-null playerId string, which has no default value.
 */
package app.graphql.types

import kotlin.String

data class NGPFriendship_RemoveFriendInput(
  val playerId: String,
)
