package app.graphql.types

import com.apollographql.apollo3.api.Optional
import kotlin.String

/** An input object, with the fields its adapter writes. */
data class GameReport(
  val gameHandle: String,
  val gameName: Optional<String?> = Optional.Absent,
  val reason: Optional<String?> = Optional.Absent,
  val isInappropriateBehavior: Optional<Boolean?> = Optional.Absent,
  val isInappropriateGameHandle: Optional<Boolean?> = Optional.Absent,
)
