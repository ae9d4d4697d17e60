package app.graphql.types

class AbsentValueProviderPlayerPreferredLanguageInvalidError private constructor() {
  /**
   * Hands back the schema type exposed as PlayerPreferredLanguageInvalidErrorType.type, not an
   * instance.
   */
  fun defaultValue() =
      PlayerPreferredLanguageInvalidErrorType.type
}
