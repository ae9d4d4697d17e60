package app.graphql.types

import kotlin.String

/** A schema enum; a value this build does not know reads as UNKNOWN__. */
enum class UrlValue(val rawValue: String) {
  UNKNOWN__("UNKNOWN__");

  object UrlParser {
    fun parse(rawValue: String): UrlValue = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
