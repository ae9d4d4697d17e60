/*
 * Both defaultValue and getType return PinotEntityAddToRemindersAction.type; getType declares that
 * same value as an Apollo ObjectType.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class AbsentValueProviderPinotEntityAddToRemindersAction internal constructor(marker: Any?) {
  fun defaultValue() =
      PinotEntityAddToRemindersAction.type
  fun getType(): ObjectType = PinotEntityAddToRemindersAction.type
}
