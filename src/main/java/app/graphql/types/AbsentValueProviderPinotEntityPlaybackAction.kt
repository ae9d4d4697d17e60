package app.graphql.types

class AbsentValueProviderPinotEntityPlaybackAction private constructor() {
  /**
   * Gives PinotEntityPlaybackActionType.type, the schema type object, not an action value.
   */
  fun defaultValue() =
      PinotEntityPlaybackActionType.type
}
