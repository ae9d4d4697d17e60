package app.graphql.types

import kotlin.String

/** A schema enum; a value this build does not know reads as UNKNOWN__. */
enum class ScopeValue(val rawValue: String) {
  ONLY_FRIENDS("ONLY_FRIENDS"),
  ONLY_YOU("ONLY_YOU"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): ScopeValue = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
