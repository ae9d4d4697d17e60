package app.graphql.types

import com.apollographql.apollo3.api.EnumType
import kotlin.String

/** A schema enum; a value this build does not know reads as UNKNOWN__. */
enum class PlaybackStatusEnum(val rawValue: String) {
  UNKNOWN__("UNKNOWN__");

  companion object {
    @JvmField val schemaType: EnumType = EnumType("PlaybackStatusEnum", listOf())
    fun getType(): EnumType = schemaType
    fun fromRawValue(rawValue: String): PlaybackStatusEnum = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
