package app.graphql.types

class AbsentValueProviderRevokePushConsentResponse private constructor() {
  /**
   * Returns the schema type held in RevokePushConsentResponse.type, not a response value.
   */
  fun defaultValue() =
      RevokePushConsentResponse.type
}
