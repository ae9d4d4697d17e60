/*
 * Exposes the object type from PinotTrailersSectionTreatmentType.schemaType; getType and
 * getSchemaType return the same value.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

public class ObjectIdTypeProvider internal constructor(marker: Any?) {
  public fun getType(): ObjectType = PinotTrailersSectionTreatmentType.schemaType
  fun getSchemaType(): ObjectType = PinotTrailersSectionTreatmentType.schemaType
}
