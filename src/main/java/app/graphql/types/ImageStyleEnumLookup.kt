/*
 * Resolves a raw string to its ImageStyle constant, else UNKNOWN__.
 */
package app.graphql.types

import kotlin.String

class ImageStyleEnumLookup private constructor() {
  fun fromRawValue(rawValue: String) = ImageStyle.values().firstOrNull { it.rawValue == rawValue } ?: ImageStyle.UNKNOWN__
}
