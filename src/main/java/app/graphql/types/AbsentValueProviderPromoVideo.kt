/*
 * Its defaultValue method returns the type object declared on PromoVideoType.
 */
package app.graphql.types

class AbsentValueProviderPromoVideo internal constructor(marker: Any?) {
  fun defaultValue() =
      PromoVideoType.type
}
