package app.graphql.types

class AbsentValueProviderPinotAwardsBillboardEntityTreatment private constructor() {
  /**
   * Returns PinotAwardsBillboardEntityTreatmentType.type, the schema type object, not a treatment
   * value.
   */
  fun defaultValue() =
      PinotAwardsBillboardEntityTreatmentType.type
}
