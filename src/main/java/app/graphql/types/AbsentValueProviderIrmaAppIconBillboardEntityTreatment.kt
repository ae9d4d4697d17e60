package app.graphql.types

class AbsentValueProviderIrmaAppIconBillboardEntityTreatment private constructor() {
  /**
   * Yields IrmaAppIconBillboardEntityTreatment.type, the schema type object, not a treatment
   * value.
   */
  fun defaultValue() =
      IrmaAppIconBillboardEntityTreatment.type
}
