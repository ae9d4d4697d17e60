package app.graphql.types

import kotlin.String

/** A schema enum; a value this build does not know reads as UNKNOWN__. */
enum class IdentifierValue(val rawValue: String) {
  GAME("GAME"), VIDEO("VIDEO"), UNKNOWN__("UNKNOWN__");

  companion object {
    fun fromString(rawValue: String): IdentifierValue = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
