/*
 * Exposes PinotTrailerWithAppIconEntityTreatmentType.type through two getters that return the same
 * ObjectType.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

object FloatTypeProvider2 {
  fun getSchemaType(): ObjectType = PinotTrailerWithAppIconEntityTreatmentType.type
  fun getType(): ObjectType = PinotTrailerWithAppIconEntityTreatmentType.type
}
