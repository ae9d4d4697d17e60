/*
 * Returns the object type stored in PinotPrePlayRecapSectionType.schemaType; only this module can
 * construct it.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

public class GroupTypeProvider internal constructor(marker: Any?) {
  public fun getType(): ObjectType = PinotPrePlayRecapSectionType.schemaType
}
