package app.graphql.types

import kotlin.String

/** A schema enum; a value this build does not know reads as UNKNOWN__. */
enum class ScopeValue(val rawValue: String) {
  UNKNOWN__("UNKNOWN__");
}
