package app.graphql.types

import com.apollographql.apollo3.api.EnumType
import kotlin.String

/** A schema enum; a value this build does not know reads as UNKNOWN__. */
enum class Orientation(val rawValue: String) {
  LANDSCAPE("LANDSCAPE"), PORTRAIT("PORTRAIT"), UNKNOWN__("UNKNOWN__");

  companion object {
    @JvmField val schemaType: EnumType = EnumType("Orientation", listOf("LANDSCAPE", "PORTRAIT"))
    fun fromRawValue(rawValue: String): Orientation = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
