package app.graphql.types

import kotlin.String

/** A schema enum; a value this build does not know reads as UNKNOWN__. */
enum class ScalarValueA(val rawValue: String) {
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun fromRawValue(rawValue: String): ScalarValueA = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
