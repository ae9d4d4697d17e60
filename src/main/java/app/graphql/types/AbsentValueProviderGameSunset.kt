/*
 * Its defaultValue method returns the type object declared on GameSunsetType.
 */
package app.graphql.types

class AbsentValueProviderGameSunset internal constructor(marker: Any?) {
  fun defaultValue() =
      GameSunsetType.type
}
