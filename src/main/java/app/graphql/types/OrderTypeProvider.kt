/*
 * Returns the object type stored in
 * PinotEclipseExtraSmallContinueWatchingEntityTreatmentType.schemaType; only this module can
 * construct it.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

public class OrderTypeProvider internal constructor(marker: Any?) {
  public fun getType(): ObjectType = PinotEclipseExtraSmallContinueWatchingEntityTreatmentType.schemaType
}
