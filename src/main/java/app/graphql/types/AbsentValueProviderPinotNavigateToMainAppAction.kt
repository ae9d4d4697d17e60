/*
 * Both defaultValue and getType return PinotNavigateToMainAppActionType.type; getType declares
 * that same value as an Apollo ObjectType.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class AbsentValueProviderPinotNavigateToMainAppAction internal constructor(marker: Any?) {
  fun defaultValue() =
      PinotNavigateToMainAppActionType.type
  fun getType(): ObjectType = PinotNavigateToMainAppActionType.type
}
