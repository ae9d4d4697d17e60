package app.graphql.types

import com.apollographql.apollo3.api.EnumType
import kotlin.String

/** The login mutation's profileIconSize enum; a value this build does not know reads as UNKNOWN__. */
enum class CoroutineDispatchers(val rawValue: String) {
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun getType(): EnumType = EnumType("ProfileIconSize", listOf())
  }
}
