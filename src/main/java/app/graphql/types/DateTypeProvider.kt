/*
 * Returns the object type stored in PinotGetMobileAppActionType.schemaType; only this module can
 * construct it.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

public class DateTypeProvider internal constructor(marker: Any?) {
  public fun getType(): ObjectType = PinotGetMobileAppActionType.schemaType
}
