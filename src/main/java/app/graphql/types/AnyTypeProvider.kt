/*
 * Exposes the object type held in PinotStandardSectionTreatmentType.schemaType; getType and
 * getSchemaType return the same value.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

public class AnyTypeProvider internal constructor(marker: Any?) {
  public fun getType(): ObjectType = PinotStandardSectionTreatmentType.schemaType
  fun getSchemaType(): ObjectType = PinotStandardSectionTreatmentType.schemaType
}
