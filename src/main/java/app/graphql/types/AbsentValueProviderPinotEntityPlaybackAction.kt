/*
 * Both defaultValue and getType return PinotEntityPlaybackActionType.type, with getType declaring
 * it an Apollo ObjectType.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class AbsentValueProviderPinotEntityPlaybackAction internal constructor(marker: Any?) {
  fun defaultValue() =
      PinotEntityPlaybackActionType.type
  fun getType(): ObjectType = PinotEntityPlaybackActionType.type
}
