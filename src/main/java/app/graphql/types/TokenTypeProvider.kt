/*
 * Exposes the object type from PinotBillboardSectionTreatmentType.schemaType; getType and
 * getSchemaType return the same value.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

public class TokenTypeProvider internal constructor(marker: Any?) {
  public fun getType(): ObjectType = PinotBillboardSectionTreatmentType.schemaType
  fun getSchemaType(): ObjectType = PinotBillboardSectionTreatmentType.schemaType
}
