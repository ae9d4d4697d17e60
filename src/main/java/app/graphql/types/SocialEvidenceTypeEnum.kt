package app.graphql.types

import com.apollographql.apollo3.api.EnumType
import kotlin.String

/** A schema enum; a value this build does not know reads as UNKNOWN__. */
enum class SocialEvidenceTypeEnum(val rawValue: String) {
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun type(): EnumType = EnumType("SocialEvidenceTypeEnum", listOf())
  }
}
