package app.graphql.types

import com.apollographql.apollo3.api.EnumType
import kotlin.String

/** A schema enum; a value this build does not know reads as UNKNOWN__. */
enum class AppStatusValue(val rawValue: String) {
  ONLINE("ONLINE"), UNKNOWN__("UNKNOWN__");

  companion object {
    @JvmField val type: EnumType = EnumType("AppStatusValue", listOf("ONLINE"))
    fun safeValueOf(rawValue: String): AppStatusValue = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
