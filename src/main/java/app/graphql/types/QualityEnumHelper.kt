/*
 * Provides the DeviceFormFactorEnum schema type and converts raw strings to entries. It scans
 * values() in declaration order and returns the first entry whose rawValue matches.
 */
package app.graphql.types

import com.apollographql.apollo3.api.EnumType
import kotlin.String

public class QualityEnumHelper private constructor() {
  public fun getType(): EnumType = DeviceFormFactorEnum.schemaType

  public fun fromRawValue(rawValue: String): DeviceFormFactorEnum {
    for (entry in DeviceFormFactorEnum.values()) {
      if (entry.rawValue == rawValue) {
        return entry
      }
    }
    // Reached when no rawValue equals the input exactly, including case, so an unrecognised string
    // never throws.
    return DeviceFormFactorEnum.UNKNOWN__
  }
}
