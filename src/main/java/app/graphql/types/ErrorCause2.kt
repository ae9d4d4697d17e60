package app.graphql.types

import com.apollographql.apollo3.api.EnumType
import kotlin.String

/** A schema enum; a value this build does not know reads as UNKNOWN__. */
enum class ErrorCause2(val rawValue: String) {
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun getType(): EnumType = EnumType("ErrorCause2", listOf())
  }
}
