/*
 * Both defaultValue and getType return PinotScrollToSectionAction.type, with getType declaring it
 * an Apollo ObjectType.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class AbsentValueProviderPinotScrollToSectionAction internal constructor(marker: Any?) {
  fun defaultValue() =
      PinotScrollToSectionAction.type
  fun getType(): ObjectType = PinotScrollToSectionAction.type
}
