package app.graphql.types

import kotlin.String

/** A schema enum; a value this build does not know reads as UNKNOWN__. */
enum class ItemType(val value: String) {
  UNKNOWN__("UNKNOWN__");

  object ItemTypeParser {
    fun parse(rawValue: String): ItemType = values().firstOrNull { it.value == rawValue } ?: UNKNOWN__
  }
}
