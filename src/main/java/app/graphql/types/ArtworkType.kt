package app.graphql.types

import kotlin.String

/** A schema enum; a value this build does not know reads as UNKNOWN__. */
enum class ArtworkType(val rawValue: String) {
  BOXSHOT("BOXSHOT"), NETFLIX_ORIGINAL_CROPPED("NETFLIX_ORIGINAL_CROPPED"), APP_ICON("APP_ICON"), GAME_BILLBOARD("GAME_BILLBOARD"), BILLBOARD("BILLBOARD"), SDP("SDP"), UNKNOWN__("UNKNOWN__");

  companion object {
    fun fromRawValue(rawValue: String): ArtworkType = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
