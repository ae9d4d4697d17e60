package app.graphql.types

import kotlin.String

/** A schema enum; a value this build does not know reads as UNKNOWN__. */
enum class ScalarValue(val value: String) {
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun fromString(rawValue: String): ScalarValue = values().firstOrNull { it.value == rawValue } ?: UNKNOWN__
    fun fromRawValue(rawValue: String): ScalarValue = values().firstOrNull { it.value == rawValue } ?: UNKNOWN__
  }
}
