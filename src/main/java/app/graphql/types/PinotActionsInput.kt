package app.graphql.types

import com.apollographql.apollo3.api.Optional
import kotlin.String

/** An input object, with the fields its adapter writes. */
data class PinotActionsInput(
  val pinotPlayback: Optional<Any?> = Optional.Absent,
  val pinotAddToList: Optional<Any?> = Optional.Absent,
  val pinotTextWithChevron: Optional<Any?> = Optional.Absent,
  val pinotPrePostPlayCountdown: Optional<guards.InputGuard?> = Optional.Absent,
  val pinotPrePostPlayCountdownWithProgressBar: Optional<Nothing?> = Optional.Absent,
  val pinotPrePostPlayDefault: Optional<Any?> = Optional.Absent,
  val pinotHawkins: Optional<BaseWrapper2?> = Optional.Absent,
)
