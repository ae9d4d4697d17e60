package app.graphql.types

class AbsentValueProviderPublicUser private constructor() {
  /**
   * Returns PublicUserType.type, the schema type object, not a user instance.
   */
  fun defaultValue() =
      PublicUserType.type
}
