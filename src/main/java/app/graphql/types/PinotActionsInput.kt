package app.graphql.types

import com.apollographql.apollo3.api.Optional
import kotlin.String

/** An input object, with the fields its adapter writes (the home query's canHandleActions goes out as "pinotHawkins"). */
class PinotActionsInput(
  val pinotPlayback: Optional<Any?> = Optional.Absent,
  val pinotAddToList: Optional<Any?> = Optional.Absent,
  val pinotTextWithChevron: Optional<Any?> = Optional.Absent,
  val pinotPrePostPlayCountdown: Optional<guards.InputGuard?> = Optional.Absent,
  val pinotPrePostPlayCountdownWithProgressBar: Optional<Nothing?> = Optional.Absent,
  val pinotPrePostPlayDefault: Optional<Any?> = Optional.Absent,
  canHandleActions: Optional<BaseWrapper2?> = Optional.Absent,
) {
  val pinotHawkins: Optional<BaseWrapper2?> = canHandleActions
}
