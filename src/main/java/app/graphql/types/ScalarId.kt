package app.graphql.types

import kotlin.String

/** A schema enum; a value this build does not know reads as UNKNOWN__. */
enum class ScalarId(val rawValue: String) {
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun fromRawValue(rawValue: String): ScalarId = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
