package app.graphql.types

import kotlin.String

/** A schema enum; a value this build does not know reads as UNKNOWN__. */
enum class HomeExperience(val value: String) {
  OFFLINE_MENU("OFFLINE_MENU"), UNKNOWN__("UNKNOWN__");

  companion object {
    fun fromString(rawValue: String): HomeExperience = values().firstOrNull { it.value == rawValue } ?: UNKNOWN__
  }
}
