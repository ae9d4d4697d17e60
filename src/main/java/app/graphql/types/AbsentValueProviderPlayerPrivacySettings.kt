package app.graphql.types

class AbsentValueProviderPlayerPrivacySettings private constructor() {
  /**
   * Gives PlayerPrivacySettingsType.type, the schema type object, not a settings instance.
   */
  fun defaultValue() =
      PlayerPrivacySettingsType.type
}
