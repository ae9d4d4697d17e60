/*
 * Provides the Orientation schema type and converts raw strings to entries by scanning values() in
 * declaration order for an exact rawValue match.
 */
package app.graphql.types

import com.apollographql.apollo3.api.EnumType
import kotlin.String

public class StatusEnumHelper private constructor() {
  public fun getType(): EnumType = Orientation.schemaType

  public fun fromRawValue(rawValue: String): Orientation {
    for (entry in Orientation.values()) {
      if (entry.rawValue == rawValue) {
        return entry
      }
    }
    // Reached when nothing matches exactly, including case, so an unrecognised string never
    // throws.
    return Orientation.UNKNOWN__
  }
}
