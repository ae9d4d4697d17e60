package app.graphql.types

import com.apollographql.apollo3.api.d0_2

public class StatusEnumHelper private constructor() {
  public fun getType(): d0_2 = Orientation.schemaType

  /**
   * Matching is exact; a raw value with no Orientation entry returns Orientation.UNKNOWN__.
   */
  public fun fromRawValue(rawValue: String): Orientation {
    for (entry in Orientation.values()) {
      if (entry.rawValue == rawValue) {
        return entry
      }
    }
    return Orientation.UNKNOWN__
  }
}
