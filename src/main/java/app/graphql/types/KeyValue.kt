package app.graphql.types

import kotlin.String

/** A schema enum; a value this build does not know reads as UNKNOWN__. */
enum class KeyValue(val value: String) {
  NAVIGATE_TO_ACHIEVEMENTS("NAVIGATE_TO_ACHIEVEMENTS"), START_GAME("START_GAME"), RESUME_GAME("RESUME_GAME"), UNKNOWN__("UNKNOWN__");

  object KeyParser {
    fun parse(rawValue: String): KeyValue = values().firstOrNull { it.value == rawValue } ?: UNKNOWN__
  }
}
