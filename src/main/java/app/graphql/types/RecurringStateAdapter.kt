package app.graphql.types

import kotlin.String

/** A schema enum; a value this build does not know reads as UNKNOWN__. */
enum class RecurringStateAdapter(val value: String) {
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun fromString(rawValue: String): RecurringStateAdapter = values().firstOrNull { it.value == rawValue } ?: UNKNOWN__
  }
}
