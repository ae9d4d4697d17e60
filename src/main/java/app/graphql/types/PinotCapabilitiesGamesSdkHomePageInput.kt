/*
 * Wraps a present page-base capability value as a value object whose equality, hash and text all
 * depend on that one field.
 */
package app.graphql.types

import com.apollographql.apollo3.api.Optional
import kotlin.String

class PinotCapabilitiesGamesSdkHomePageInput(
  capabilities: Optional.Present<PinotCapabilitiesGamesSdkHomeBasePageInput>
) {
  /**
   * Stores the constructor argument unchanged. As the only field, it alone decides equals and
   * hashCode.
   */
  val base = capabilities

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is PinotCapabilitiesGamesSdkHomePageInput) {
      return false
    }
    if (base != other.base) {
      return false
    }
    return true
  }

  override fun hashCode(): Int =
    base.hashCode()

  override fun toString(): String =
    AppendUtil.appendWithSeparator(
      StringBuilder("PinotCapabilitiesGamesSdkHomePageInput(base="),
      base,
      ')'
    )
}
