package app.graphql.types

import com.apollographql.apollo3.api.Optional
import kotlin.String

/** An input object, with the fields its adapter writes. */
data class ErrorReport(
  val token: Optional<String?> = Optional.Absent,
  val error: Optional<String?> = Optional.Absent,
  val durationMs: Optional<Int?> = Optional.Absent,
)
