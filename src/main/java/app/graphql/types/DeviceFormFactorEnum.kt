package app.graphql.types

import com.apollographql.apollo3.api.EnumType
import kotlin.String

/** A schema enum; a value this build does not know reads as UNKNOWN__. */
enum class DeviceFormFactorEnum(val rawValue: String) {
  UNKNOWN__("UNKNOWN__");

  companion object {
    @JvmField val schemaType: EnumType = EnumType("DeviceFormFactorEnum", listOf())
    fun type(): EnumType = schemaType
  }
}
