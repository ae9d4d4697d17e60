package app.graphql.types

import com.apollographql.apollo3.api.EnumType
import kotlin.String

/** A schema enum; a value this build does not know reads as UNKNOWN__. */
enum class ErrorCause(val rawValue: String) {
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun getType(): EnumType = EnumType("ErrorCause", listOf())
    fun safeValueOf(rawValue: String): ErrorCause = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    fun fromValue(rawValue: String): ErrorCause? = values().firstOrNull { it.rawValue == rawValue }
  }
}
