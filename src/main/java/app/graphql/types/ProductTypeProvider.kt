/*
 * Returns the object type stored in NGPPlayerProfileIconUnavailableErrorType.schemaType; only this
 * module can construct it.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

public class ProductTypeProvider internal constructor(marker: Any?) {
  public fun getType(): ObjectType = NGPPlayerProfileIconUnavailableErrorType.schemaType
}
