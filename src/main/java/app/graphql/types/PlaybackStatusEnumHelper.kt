package app.graphql.types

import com.apollographql.apollo3.api.d0_2

public class PlaybackStatusEnumHelper private constructor() {
  public fun getType(): d0_2 = PlaybackStatusEnum.schemaType

  /**
   * Case-sensitive exact match on rawValue; any unmatched string returns UNKNOWN__ and never
   * throws.
   */
  public fun fromRawValue(rawValue: String): PlaybackStatusEnum {
    for (entry in PlaybackStatusEnum.values()) {
      if (entry.rawValue == rawValue) {
        return entry
      }
    }
    return PlaybackStatusEnum.UNKNOWN__
  }
}
