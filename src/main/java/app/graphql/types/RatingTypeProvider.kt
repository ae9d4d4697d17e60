/*
 * Returns the object type stored in PinotCharacterCircleEntityTreatmentType.schemaType; only this
 * module can construct it.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

public class RatingTypeProvider internal constructor(marker: Any?) {
  public fun getType(): ObjectType = PinotCharacterCircleEntityTreatmentType.schemaType
}
