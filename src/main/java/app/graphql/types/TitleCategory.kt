package app.graphql.types

import kotlin.String

/** A schema enum; a value this build does not know reads as UNKNOWN__. */
enum class TitleCategory(val value: String) {
  N_GAMES("N_GAMES"), UNKNOWN__("UNKNOWN__");

  companion object {
    fun fromString(rawValue: String): TitleCategory = values().firstOrNull { it.value == rawValue } ?: UNKNOWN__
  }
}
