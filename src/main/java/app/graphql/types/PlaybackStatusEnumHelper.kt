/*
 * Provides the PlaybackStatusEnum schema type and converts raw strings to entries. It scans
 * values() in declaration order and returns the first entry whose rawValue matches.
 */
package app.graphql.types

import com.apollographql.apollo3.api.EnumType
import kotlin.String

public class PlaybackStatusEnumHelper private constructor() {
  public fun getType(): EnumType = PlaybackStatusEnum.schemaType

  public fun fromRawValue(rawValue: String): PlaybackStatusEnum {
    for (entry in PlaybackStatusEnum.values()) {
      if (entry.rawValue == rawValue) {
        return entry
      }
    }
    // Reached when no rawValue equals the input exactly, including case, so an unrecognised string
    // never throws.
    return PlaybackStatusEnum.UNKNOWN__
  }
}
