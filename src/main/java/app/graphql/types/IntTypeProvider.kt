/*
 * Exposes the interface type from PinotUnifiedEntityContainerType.schemaType. getType,
 * getSchemaType and type all return that same value, so callers may use any of them.
 */
package app.graphql.types

import com.apollographql.apollo3.api.InterfaceType

public class IntTypeProvider internal constructor(marker: Any?) {
  public fun getType(): InterfaceType = PinotUnifiedEntityContainerType.schemaType
  fun getSchemaType(): InterfaceType = PinotUnifiedEntityContainerType.schemaType
  fun type(): InterfaceType = PinotUnifiedEntityContainerType.schemaType
}
