package app.graphql.types

class AbsentValueProviderPinotEntityAddToRemindersAction private constructor() {
  /**
   * Returns PinotEntityAddToRemindersAction.type, the schema type object, not an action instance.
   */
  fun defaultValue() =
      PinotEntityAddToRemindersAction.type
}
