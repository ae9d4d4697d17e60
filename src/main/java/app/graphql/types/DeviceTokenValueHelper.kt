/*
 * Maps a raw string to the DeviceTokenValue entry whose rawValue matches exactly. If no entry
 * matches, it returns UNKNOWN__ rather than throwing.
 */
package app.graphql.types

import kotlin.String

public class DeviceTokenValueHelper private constructor() {
  public fun fromRawValue(rawValue: String): DeviceTokenValue {
    for (entry in DeviceTokenValue.values()) {
      if (entry.rawValue == rawValue) {
        return entry
      }
    }
    return DeviceTokenValue.UNKNOWN__
  }
}
