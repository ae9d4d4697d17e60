/*
 * Both defaultValue and getType return PinotAwardsBillboardEntityTreatmentType.type; getType
 * declares that same value as an Apollo ObjectType.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class AbsentValueProviderPinotAwardsBillboardEntityTreatment internal constructor(marker: Any?) {
  fun defaultValue() =
      PinotAwardsBillboardEntityTreatmentType.type
  fun getType(): ObjectType = PinotAwardsBillboardEntityTreatmentType.type
}
