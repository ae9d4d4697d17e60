/*
 * Returns AppStatusValue.type and resolves raw strings to AppStatusValue constants, falling back
 * to UNKNOWN__ on no match.
 */
package app.graphql.types

import kotlin.String

class AppStatusValueEnumLookup private constructor() {
  fun defaultValue() =
      AppStatusValue.type

  fun fromRawValue(rawValue: String) = AppStatusValue.values().firstOrNull { it.rawValue == rawValue } ?: AppStatusValue.UNKNOWN__
}
