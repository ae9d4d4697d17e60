/*
 * Both defaultValue and getType return IrmaAppIconBillboardEntityTreatment.type; getType declares
 * that result as an Apollo ObjectType.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class AbsentValueProviderIrmaAppIconBillboardEntityTreatment internal constructor(marker: Any?) {
  fun defaultValue() =
      IrmaAppIconBillboardEntityTreatment.type
  fun getType(): ObjectType = IrmaAppIconBillboardEntityTreatment.type
}
