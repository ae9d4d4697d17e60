/*
 * Returns the object type stored in PinotRankedBoxshotEntityTreatmentType.schemaType; only this
 * module can construct it.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

public class SessionTypeProvider internal constructor(marker: Any?) {
  public fun getType(): ObjectType = PinotRankedBoxshotEntityTreatmentType.schemaType
}
