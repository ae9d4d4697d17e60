/*
 * Exposes the object type from PinotMyListSectionTreatmentType.schemaType; getType and
 * getSchemaType return the same value.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

public class StringTypeProvider internal constructor(marker: Any?) {
  public fun getType(): ObjectType = PinotMyListSectionTreatmentType.schemaType
  fun getSchemaType(): ObjectType = PinotMyListSectionTreatmentType.schemaType
}
