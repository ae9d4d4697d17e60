package app.graphql.types

class AbsentValueProviderPinotNavigateToMainAppAction private constructor() {
  /**
   * Yields PinotNavigateToMainAppActionType.type, the schema type object, not an action instance.
   */
  fun defaultValue() =
      PinotNavigateToMainAppActionType.type
}
