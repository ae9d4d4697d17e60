package app.graphql.types

class AbsentValueProviderPinotScrollToSectionAction private constructor() {
  /**
   * Yields PinotScrollToSectionAction.type, the schema type object, not an action instance.
   */
  fun defaultValue() =
      PinotScrollToSectionAction.type
}
