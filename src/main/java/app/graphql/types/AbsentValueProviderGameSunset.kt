package app.graphql.types

class AbsentValueProviderGameSunset private constructor() {
  /**
   * Returns GameSunsetType.type, the schema type object, not a sunset value.
   */
  fun defaultValue() =
      GameSunsetType.type
}
