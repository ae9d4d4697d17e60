package app.graphql.types

class AbsentValueProviderUpiHandleConfigurationOutcome private constructor() {
  /**
   * Returns UpiHandleConfigurationOutcomeType.type, the schema type object, not an outcome value.
   */
  fun defaultValue() =
      UpiHandleConfigurationOutcomeType.type
}
