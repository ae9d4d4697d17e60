/*
 * Exposes the object type from NGPStatStatValueNotFoundErrorType.schemaType; getType and type
 * return the same value.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

public class VoidTypeProvider internal constructor(marker: Any?) {
  public fun getType(): ObjectType = NGPStatStatValueNotFoundErrorType.schemaType
  fun type(): ObjectType = NGPStatStatValueNotFoundErrorType.schemaType
}
