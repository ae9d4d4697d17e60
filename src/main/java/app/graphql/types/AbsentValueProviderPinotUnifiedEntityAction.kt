/*
 * All three methods return PinotUnifiedEntityActionType.type; getType and type declare it as an
 * Apollo InterfaceType rather than an ObjectType.
 */
package app.graphql.types

import com.apollographql.apollo3.api.InterfaceType

class AbsentValueProviderPinotUnifiedEntityAction internal constructor(marker: Any?) {
  fun defaultValue() =
      PinotUnifiedEntityActionType.type
  fun getType(): InterfaceType = PinotUnifiedEntityActionType.type
  fun type(): InterfaceType = PinotUnifiedEntityActionType.type
}
