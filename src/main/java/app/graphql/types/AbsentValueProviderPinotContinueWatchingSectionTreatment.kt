/*
 * Both defaultValue and getSchemaType return PinotContinueWatchingSectionTreatment.type;
 * getSchemaType declares that same value as an Apollo ObjectType.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class AbsentValueProviderPinotContinueWatchingSectionTreatment internal constructor(marker: Any?) {
  fun defaultValue() =
      PinotContinueWatchingSectionTreatment.type
  fun getSchemaType(): ObjectType = PinotContinueWatchingSectionTreatment.type
}
