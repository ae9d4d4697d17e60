package app.graphql.types

class AbsentValueProviderPromoVideo private constructor() {
  /**
   * Returns PromoVideoType.type, the schema type object, not a video instance.
   */
  fun defaultValue() =
      PromoVideoType.type
}
