package app.graphql.types

import kotlin.String

/** A schema enum; a value this build does not know reads as UNKNOWN__. */
enum class ImageStyle(val rawValue: String) {
  STILL("STILL"), STORY_ART("STORY_ART"), UNKNOWN__("UNKNOWN__");
}
