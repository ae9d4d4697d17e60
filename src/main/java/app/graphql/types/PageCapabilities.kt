package app.graphql.types

import com.apollographql.apollo3.api.Optional
import kotlin.String

/** An input object, with the fields its adapter writes. */
data class PageCapabilities(
  val pageCapabilities: Optional<Any?> = Optional.Absent,
)
