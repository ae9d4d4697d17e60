/*
 * Provides the ErrorType2 schema type and converts raw strings to entries by scanning values() in
 * declaration order for an exact rawValue match.
 */
package app.graphql.types

import com.apollographql.apollo3.api.EnumType
import kotlin.String

public class ViewModeEnumHelper private constructor() {
  public fun getType(): EnumType = ErrorType2.schemaType

  public fun fromRawValue(rawValue: String): ErrorType2 {
    for (entry in ErrorType2.values()) {
      if (entry.rawValue == rawValue) {
        return entry
      }
    }
    // Reached when nothing matches exactly, including case, so an unrecognised string never
    // throws.
    return ErrorType2.UNKNOWN__
  }
}
