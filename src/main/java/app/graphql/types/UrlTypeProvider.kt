/*
 * Returns the object type stored in NGPProgressSlotLimitExceededErrorType.schemaType; only this
 * module can construct it.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

public class UrlTypeProvider internal constructor(marker: Any?) {
  public fun getType(): ObjectType = NGPProgressSlotLimitExceededErrorType.schemaType
}
