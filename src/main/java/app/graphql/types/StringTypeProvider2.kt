/*
 * Exposes PinotAppIconBillboardEntityTreatmentType.type through two getters that return the same
 * ObjectType.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

object StringTypeProvider2 {
  fun getSchemaType(): ObjectType = PinotAppIconBillboardEntityTreatmentType.type
  fun getType(): ObjectType = PinotAppIconBillboardEntityTreatmentType.type
}
