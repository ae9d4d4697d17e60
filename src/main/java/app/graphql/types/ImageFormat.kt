package app.graphql.types

import kotlin.String

/** A schema enum; a value this build does not know reads as UNKNOWN__. */
enum class ImageFormat(val rawValue: String) {
  WEBP("WEBP"), JPG("JPG"), UNKNOWN__("UNKNOWN__");

  companion object {
    fun fromString(rawValue: String): ImageFormat = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
