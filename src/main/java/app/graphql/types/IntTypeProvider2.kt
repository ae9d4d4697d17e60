/*
 * Exposes IrmaCharacterCircleEntityTreatmentType.type through two getters that return the same
 * ObjectType.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

object IntTypeProvider2 {
  fun getSchemaType(): ObjectType = IrmaCharacterCircleEntityTreatmentType.type
  fun getType(): ObjectType = IrmaCharacterCircleEntityTreatmentType.type
}
