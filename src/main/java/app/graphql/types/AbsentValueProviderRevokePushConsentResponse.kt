/*
 * Its defaultValue method returns the type object declared on RevokePushConsentResponse.
 */
package app.graphql.types

class AbsentValueProviderRevokePushConsentResponse internal constructor(marker: Any?) {
  fun defaultValue() =
      RevokePushConsentResponse.type
}
