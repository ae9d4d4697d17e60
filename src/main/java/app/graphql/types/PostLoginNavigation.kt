package app.graphql.types

import kotlin.String

/** A schema enum; a value this build does not know reads as UNKNOWN__. */
enum class PostLoginNavigation(val rawValue: String) {
  NONE("NONE"), HOME("HOME"), PROFILE_GATE("PROFILE_GATE"), UNKNOWN__("UNKNOWN__");

  companion object {
    fun fromRawValue(rawValue: String): PostLoginNavigation = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
