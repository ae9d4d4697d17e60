/*
 * Its defaultValue method returns the type object declared on EntityTag.
 */
package app.graphql.types

class AbsentValueProviderEntityTag internal constructor(marker: Any?) {
  fun defaultValue() =
      EntityTag.type
}
