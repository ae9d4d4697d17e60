/*
 * Both defaultValue and getType return PlayerPreferredLanguageInvalidErrorType.type; getType
 * declares that same value as an Apollo ObjectType.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class AbsentValueProviderPlayerPreferredLanguageInvalidError internal constructor(marker: Any?) {
  fun defaultValue() =
      PlayerPreferredLanguageInvalidErrorType.type
  fun getType(): ObjectType = PlayerPreferredLanguageInvalidErrorType.type
}
