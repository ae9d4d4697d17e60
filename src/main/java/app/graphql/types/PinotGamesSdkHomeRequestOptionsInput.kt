/*
 * Pairs a present page-capabilities value, whose content may be null, with a path string. The
 * value object is compared, hashed and printed by both fields.
 */
package app.graphql.types

import com.apollographql.apollo3.api.Optional
import util.ObjectFieldFormatter
import kotlin.String

class PinotGamesSdkHomeRequestOptionsInput(
  pagePath: Optional.Present<PinotCapabilitiesGamesSdkHomePageInput?>,
  val path: String
) {
  val pageCapabilities = pagePath

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is PinotGamesSdkHomeRequestOptionsInput) {
      return false
    }
    if (pageCapabilities != other.pageCapabilities) {
      return false
    }
    if (path != other.path) {
      return false
    }
    return true
  }

  /**
   * Computes 31 * pageCapabilities hash + path hash, so field hashes 2 and 7 give 69.
   */
  override fun hashCode(): Int {
    var result = pageCapabilities.hashCode()
    result = 31 * result + path.hashCode()
    return result
  }

  override fun toString(): String =
    ObjectFieldFormatter.appendField(
      StringBuilder("PinotGamesSdkHomeRequestOptionsInput(pageCapabilities=").append(pageCapabilities)
        .append(", path="),
      path, ')')
}
