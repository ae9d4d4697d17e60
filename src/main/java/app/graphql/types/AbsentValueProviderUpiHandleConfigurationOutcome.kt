/*
 * Its defaultValue method returns the type object declared on UpiHandleConfigurationOutcomeType.
 */
package app.graphql.types

class AbsentValueProviderUpiHandleConfigurationOutcome internal constructor(marker: Any?) {
  fun defaultValue() =
      UpiHandleConfigurationOutcomeType.type
}
