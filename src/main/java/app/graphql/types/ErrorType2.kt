package app.graphql.types

import com.apollographql.apollo3.api.EnumType
import kotlin.String

/** A schema enum; a value this build does not know reads as UNKNOWN__. */
enum class ErrorType2(val rawValue: String) {
  UNKNOWN__("UNKNOWN__");

  companion object {
    @JvmField val schemaType: EnumType = EnumType("ErrorType2", listOf())
    fun getType(): EnumType = schemaType
    fun fromValue(rawValue: String): ErrorType2? = values().firstOrNull { it.rawValue == rawValue }
  }
}
