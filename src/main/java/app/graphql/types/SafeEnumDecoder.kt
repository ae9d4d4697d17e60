/*
 * Returns the first UrlValue whose rawValue matches the input, else UNKNOWN__.
 */
package app.graphql.types

import kotlin.String

object SafeEnumDecoder {
  fun fromRawValue(rawValue: String): UrlValue =
    UrlValue.values().firstOrNull { it.rawValue == rawValue } ?: UrlValue.UNKNOWN__
}
