package app.graphql.types

import com.apollographql.apollo3.api.Optional
import kotlin.String

/** An input object, with the fields its adapter writes. */
data class AppInfoInput(
  val appVersion: Optional<String?> = Optional.Absent,
  val appVersionState: Optional<Any?> = Optional.Absent,
  val osVersion: Optional<String?> = Optional.Absent,
  val sdkVersion: Optional<String?> = Optional.Absent,
)
