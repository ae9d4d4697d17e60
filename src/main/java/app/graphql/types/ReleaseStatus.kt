package app.graphql.types

import kotlin.String

/** A schema enum; a value this build does not know reads as UNKNOWN__. */
enum class ReleaseStatus(val rawValue: String) {
  EXPIRED("EXPIRED"), LEAVE("LEAVE"), ABORTED("ABORTED"), CHOICE("CHOICE"), CONFIRM("CONFIRM"), OFFLINE("OFFLINE"), NEEDLINK("NEEDLINK"), UNKNOWN__("UNKNOWN__");

  companion object {
    fun fromRawValue(rawValue: String): ReleaseStatus = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
