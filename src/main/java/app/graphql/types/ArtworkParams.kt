/*
 * Holds five optional artwork parameters as a value object. Equality, hashing and text all use the
 * same five fields in the same order, so equal instances always hash alike.
 */
package app.graphql.types

import com.apollographql.apollo3.api.Optional
import kotlin.String

class ArtworkParams(
  val artworkType: Optional<*>,
  val format: Optional<*>,
  val formats: Optional<*>,
  val dimension: Optional<*>,
  val features: Optional<*>,
) {
  /**
   * Returns true at once for the same instance and false for other classes. Otherwise it returns
   * false at the first of the five fields that differs.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is ArtworkParams) {
      return false
    }
    if (artworkType != other.artworkType) {
      return false
    }
    if (format != other.format) {
      return false
    }
    if (formats != other.formats) {
      return false
    }
    if (dimension != other.dimension) {
      return false
    }
    if (features != other.features) {
      return false
    }
    return true
  }

  /**
   * Folds the field hashes together with multiplier 31 in declaration order, and large values wrap
   * on Int overflow. For field hashes 1, 2, 3, 4, 5 the steps give 33, 1026, 31810, 986115.
   */
  override fun hashCode(): Int {
    var result = artworkType.hashCode()
    result = 31 * result + format.hashCode()
    result = 31 * result + formats.hashCode()
    result = 31 * result + dimension.hashCode()
    result = 31 * result + features.hashCode()
    return result
  }

  override fun toString(): String =
    AppendUtil.appendWithSeparator(
      StringBuilder("ArtworkParams(artworkType=" )
        .append(artworkType)
        .append(", format=")
        .append(format)
        .append(", formats=")
        .append(formats)
        .append(", dimension=")
        .append(dimension)
        .append(", features="),
        features,
        ')',
    )
}
