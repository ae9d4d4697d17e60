package app.graphql.types

class AbsentValueProviderPinotContinueWatchingSectionTreatment private constructor() {
  /**
   * Returns PinotContinueWatchingSectionTreatment.type, the schema type object, not an instance.
   */
  fun defaultValue() =
      PinotContinueWatchingSectionTreatment.type
}
