package app.graphql.types

class AbsentValueProviderEntityTag private constructor() {
  /**
   * Returns EntityTag.type, the schema type object, not a tag value.
   */
  fun defaultValue() =
      EntityTag.type
}
