package app.graphql.types

import kotlin.String

/** A schema enum; a value this build does not know reads as UNKNOWN__. */
enum class ColorTheme(val rawValue: String) {
  LIGHT("LIGHT"), UNKNOWN__("UNKNOWN__");
}
