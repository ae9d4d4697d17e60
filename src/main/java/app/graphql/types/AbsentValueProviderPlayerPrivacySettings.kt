/*
 * Its defaultValue method returns the type object declared on PlayerPrivacySettingsType.
 */
package app.graphql.types

class AbsentValueProviderPlayerPrivacySettings internal constructor(marker: Any?) {
  fun defaultValue() =
      PlayerPrivacySettingsType.type
}
