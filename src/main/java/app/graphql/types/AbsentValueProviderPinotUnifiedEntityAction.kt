package app.graphql.types

class AbsentValueProviderPinotUnifiedEntityAction private constructor() {
  /**
   * Yields PinotUnifiedEntityActionType.type, the schema type object, not an instance.
   */
  fun defaultValue() =
      PinotUnifiedEntityActionType.type
}
